package gui;

import Utils.AutoCompletion;

import canvas.CanvasVeiculo;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortTimeoutException;

import comm.Relogio;
import comm.SerialCommLeitura;

import ethernet.EnviarMensagemDisplayExterno;
import ethernet.Leitura;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;

import model.facade.BalancaFacade;
import model.facade.ClienteFacade;
import model.facade.ConfiguracaoFacade;
import model.facade.EmpresaFacade;
import model.facade.MotoristaFacade;
import model.facade.PesagemFacade;
import model.facade.ProdutoFacade;
import model.facade.TipoVeiculoFacade;
import model.facade.TransportadoraFacade;
import model.facade.VeiculoFacade;
import model.pojo.Balanca;
import model.pojo.Camera;
import model.pojo.Cliente;
import model.pojo.Configuracao;
import model.pojo.Conjunto;
import model.pojo.Empresa;
import model.pojo.Motorista;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.TipoVeiculo;
import model.pojo.Transportadora;
import model.pojo.Veiculo;

import net.sf.jasperreports.engine.JRException;

import reports.ReportFactory;

import standard.StandardException;
import standard.StandardLogger;

public class FrmPesagemEntrada extends FrmDialogPadrao {

	private static final long serialVersionUID = 1L;
	private JPanel mainContainer = null;
	private JPanel pnBottom = null;
	private JTabbedPane tpCenter = null;
	private JPanel pnOpcoes = null;
	private JLabel lbBalanca = null;
	private JLabel lbVeiculo = null;
	private JLabel lbMotorista = null;
	private JLabel lbTransportadora = null;
	private JComboBox cbTransportadora = null;
	private JComboBox cbCliente = null;
	private JLabel lbProduto = null;
	private JComboBox cbProduto = null;
	private JButton btCadastrarCliente = null;
	private JButton btCadastrarTransportadora = null;
	private JButton btCadastrarProduto = null;
	private JPanel pnPesos = null;
	private DocumentFilter filter = new UppercaseDocumentFilter();
	private ArrayList<Veiculo> veiculos = VeiculoFacade.listAll();
	private ArrayList<Balanca> balancas = BalancaFacade.listAll();
	private ArrayList<Motorista> motoristas = MotoristaFacade.listAll();
	private ArrayList<Transportadora> transportadoras = TransportadoraFacade
			.listAll();
	private ArrayList<Cliente> clientes = ClienteFacade.listAllClientes();
	private ArrayList<Cliente> fornecedores = ClienteFacade
			.listAllFornecedores();
	private ArrayList<Produto> produtos = ProdutoFacade.listAll();
	private ArrayList<Configuracao> configuracoes = ConfiguracaoFacade
			.listAll();
	private ArrayList<Empresa> empresas = EmpresaFacade.listAll();
	private ArrayList<Pesagem> pesagens = PesagemFacade.listEntrada();
	private CanvasVeiculo canvasVeiculo = null;
	private JLabel lbPesoEntrada = null;
	private JLabel lbPesoBalanca = null;
	private JLabel lbPesoNotaFiscal = null;
	private JLabel lbDataHora = null;
	private JLabel lbNotaFiscal = null;
	private JLabel lbObservacoes = null;
	private JLabel lbPesagem = null;
	private int posLeitura = 0;
	private ArrayList<JLabel> titulos = new ArrayList<JLabel>();
	private ArrayList<JTextField> tflPesos = new ArrayList<JTextField>();
	private ArrayList<JLabel> restricoes = new ArrayList<JLabel>();
	private ArrayList<Double> vlrRestricoes = new ArrayList<Double>();
	private JButton btSalvar = null;
	private JButton btCancelar = null;
	private JButton btNovaPesagem = null;
	private SerialCommLeitura leitura;
	private SerialCommLeitura leitura2;
	private SerialCommLeitura displayExterno;
	private String portaCom;
	private int velocidade;
	private int digitos;
	private short exit = 0;
	private Double pesoEntrada = 0.0;
	private JLabel lbCameraFrontal = null;
	private JLabel lbCameraTraseira = null;
	private Camera cameraFrontal = new Camera();
	private Camera cameraTraseira = new Camera();
	private JRadioButton rbCliente = null;
	private JRadioButton rbFornecedor = null;
	private JTextField tfPesagem = null;
	private Configuracao configuracao = null;
	private JLabel lbVeiculo1 = null;
	private JLabel lbTaraManual = null;
	private JTextField tfContainer;
	private JTextField tfPesoBalanca01;
	private JTextField tfDataHora;
	private JTextField tfNotaFiscal;
	private JTextField tfPesoNotaFiscal;
	private JTextField tfObservacoes;
	private JPanel pnContainer;
	private boolean portaComIniciada = false;
	private JTextField tfPesoBalanca02;
	private JTextField tfTara;
	private JLabel lblSelo;
	private JTextField tfSeloLacre;
	private JComboBox cbMetodoPesagem;
	private JLabel lblMetodoPesagem;
	private JTextField tfSomaPeso;
	private JLabel lblPesoBrutoVerificado;
	private JTextField tfPesoBrutoVerificado;
	private JTextField tfPlacaCarreta;
	private JTextField tfStatusPeso;
	private JTextField tfStatusPeso2;
	private volatile boolean stopSoma = true;
	private int pesoBrutoVerificado;
	private volatile boolean stopBalancas = true;
	private volatile boolean stopSerialPort = false;
	private SerialPort serialBalanca01;
	private SerialPort serialBalanca02;

	public FrmPesagemEntrada(Frame owner) {
		super(owner);
		initialize();
		mostrarHora();
		configuracao = configuracoes.get(0);

	}

	private void initialize() {
		this.setSize(706, 596);
		this.setResizable(false);
		this.setCenterDesktop();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setTitle("Pesagem de Container");
		this.setContentPane(getMainContainer());
	}

	private JPanel getMainContainer() {
		if (mainContainer == null) {
			mainContainer = new JPanel();
			mainContainer.setLayout(new BorderLayout());
			mainContainer.add(getPnBottom(), BorderLayout.SOUTH);
			mainContainer.add(getTpCenter(), BorderLayout.CENTER);
		}
		return mainContainer;
	}

	public void atualizaImagem(TipoVeiculo tipoVeiculo) {
		canvasVeiculo.setTipoVeiculo(tipoVeiculo);
		canvasVeiculo.repaint();
	}

	private JPanel getPnBottom() {
		if (pnBottom == null) {
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			gridLayout.setColumns(3);
			pnBottom = new JPanel();
			pnBottom.setLayout(gridLayout);
			pnBottom.setPreferredSize(new Dimension(0, 60));
			pnBottom.add(getBtNovaPesagem(), null);
			pnBottom.add(getBtCancelar(), null);
			pnBottom.add(getBtSalvar(), null);
		}
		return pnBottom;
	}

	private JTabbedPane getTpCenter() {
		if (tpCenter == null) {
			tpCenter = new JTabbedPane();
			tpCenter.setFont(new Font("Tahoma", Font.BOLD, 12));
			tpCenter.addTab("Pesagem", null, getPnOpcoes(), null);

		}
		return tpCenter;
	}

	private JPanel getPnOpcoes() {
		if (pnOpcoes == null) {
			pnOpcoes = new JPanel();
			JPanel pnDadosPesagem = new JPanel();
			GroupLayout gl_pnOpcoes = new GroupLayout(pnOpcoes);
			gl_pnOpcoes
					.setHorizontalGroup(gl_pnOpcoes
							.createParallelGroup(Alignment.LEADING)
							.addGroup(
									gl_pnOpcoes
											.createSequentialGroup()
											.addComponent(getPnContainer(),
													GroupLayout.PREFERRED_SIZE,
													342,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED,
													GroupLayout.DEFAULT_SIZE,
													Short.MAX_VALUE)
											.addComponent(pnDadosPesagem,
													GroupLayout.PREFERRED_SIZE,
													342,
													GroupLayout.PREFERRED_SIZE)
											.addContainerGap()));
			gl_pnOpcoes.setVerticalGroup(gl_pnOpcoes
					.createParallelGroup(Alignment.LEADING)
					.addGroup(
							gl_pnOpcoes
									.createSequentialGroup()
									.addGroup(
											gl_pnOpcoes
													.createParallelGroup(
															Alignment.TRAILING,
															false)
													.addComponent(
															pnDadosPesagem,
															Alignment.LEADING,
															0, 0,
															Short.MAX_VALUE)
													.addComponent(
															getPnContainer(),
															Alignment.LEADING,
															GroupLayout.PREFERRED_SIZE,
															468,
															Short.MAX_VALUE))
									.addContainerGap(50, Short.MAX_VALUE)));

			tfDataHora = new JTextField();
			tfDataHora.setText("14/09/2016 - 13:25");
			tfDataHora.setHorizontalAlignment(SwingConstants.CENTER);
			tfDataHora.setFont(new Font("Dialog", Font.PLAIN, 18));
			tfDataHora.setEditable(false);
			tfDataHora.setBackground(Color.CYAN);

			JLabel lblTara = new JLabel();
			lblTara.setHorizontalAlignment(SwingConstants.CENTER);
			lblTara.setText("Tara (kg)");
			lblTara.setFont(new Font("Tahoma", Font.BOLD, 14));

			tfTara = new JTextField();
			tfTara.setEditable(false);
			tfTara.setText("0");
			tfTara.setHorizontalAlignment(SwingConstants.CENTER);
			tfTara.setForeground(Color.GREEN);
			tfTara.setFont(new Font("Phoenix Sans", Font.PLAIN, 38));
			tfTara.setBackground(Color.BLACK);

			lbProduto = new JLabel();
			lbProduto.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbProduto.setText("Produto:");

			lbTransportadora = new JLabel();
			lbTransportadora.setFont(new Font("Tahoma", Font.PLAIN, 12));
			lbTransportadora.setText("Transportadora:");

			JLabel lblObservacoes = new JLabel();
			lblObservacoes.setText("Observa\u00E7\u00F5es");
			lblObservacoes.setFont(new Font("Tahoma", Font.PLAIN, 12));

			tfObservacoes = new JTextField();
			tfObservacoes.setFont(new Font("Tahoma", Font.BOLD, 12));
			tfObservacoes.setColumns(10);
			((AbstractDocument) tfObservacoes.getDocument())
					.setDocumentFilter(filter);
			GroupLayout gl_pnDadosPesagem = new GroupLayout(pnDadosPesagem);
			gl_pnDadosPesagem.setHorizontalGroup(gl_pnDadosPesagem
					.createParallelGroup(Alignment.LEADING)
					.addGroup(
							gl_pnDadosPesagem.createSequentialGroup()
									.addContainerGap()
									.addGroup(
											gl_pnDadosPesagem.createParallelGroup(
													Alignment.LEADING)
													.addGroup(
															Alignment.TRAILING,
															gl_pnDadosPesagem.createSequentialGroup()
																	.addComponent(
																			getTfPesoBrutoVerificado(),
																			GroupLayout.DEFAULT_SIZE,
																			332,
																			Short.MAX_VALUE)
																	.addContainerGap())
													.addGroup(
															Alignment.TRAILING,
															gl_pnDadosPesagem.createSequentialGroup()
																	.addComponent(
																			tfTara,
																			GroupLayout.DEFAULT_SIZE,
																			332,
																			Short.MAX_VALUE)
																	.addContainerGap())
													.addGroup(
															Alignment.TRAILING,
															gl_pnDadosPesagem.createSequentialGroup()
																	.addGroup(
																			gl_pnDadosPesagem.createParallelGroup(
																					Alignment.LEADING)
																					.addGroup(
																							gl_pnDadosPesagem.createSequentialGroup()
																									.addComponent(
																											getCbTransportadora(),
																											GroupLayout.PREFERRED_SIZE,
																											282,
																											GroupLayout.PREFERRED_SIZE)
																									.addPreferredGap(
																											ComponentPlacement.RELATED)
																									.addComponent(
																											getBtCadastrarTransportadora(),
																											GroupLayout.PREFERRED_SIZE,
																											44,
																											Short.MAX_VALUE))
																					.addComponent(
																							lbTransportadora,
																							GroupLayout.PREFERRED_SIZE,
																							310,
																							GroupLayout.PREFERRED_SIZE)
																					.addGroup(
																							gl_pnDadosPesagem.createSequentialGroup()
																									.addComponent(
																											getRbCliente(),
																											GroupLayout.PREFERRED_SIZE,
																											83,
																											GroupLayout.PREFERRED_SIZE)
																									.addGap(18)
																									.addComponent(
																											getRbFornecedor(),
																											GroupLayout.PREFERRED_SIZE,
																											192,
																											GroupLayout.PREFERRED_SIZE))
																					.addComponent(
																							tfDataHora,
																							GroupLayout.DEFAULT_SIZE,
																							322,
																							Short.MAX_VALUE)
																					.addComponent(
																							getLblPesoBrutoVerificado(),
																							GroupLayout.PREFERRED_SIZE,
																							315,
																							GroupLayout.PREFERRED_SIZE)
																					.addComponent(
																							lblTara,
																							GroupLayout.PREFERRED_SIZE,
																							315,
																							GroupLayout.PREFERRED_SIZE)
																					.addGroup(
																							gl_pnDadosPesagem.createSequentialGroup()
																									.addComponent(
																											getCbCliente(),
																											GroupLayout.PREFERRED_SIZE,
																											281,
																											GroupLayout.PREFERRED_SIZE)
																									.addPreferredGap(
																											ComponentPlacement.RELATED)
																									.addComponent(
																											getBtCadastrarCliente(),
																											GroupLayout.PREFERRED_SIZE,
																											45,
																											GroupLayout.PREFERRED_SIZE))
																					.addGroup(
																							gl_pnDadosPesagem.createParallelGroup(
																									Alignment.TRAILING,
																									false)
																									.addComponent(
																											lbProduto,
																											Alignment.LEADING,
																											GroupLayout.PREFERRED_SIZE,
																											328,
																											GroupLayout.PREFERRED_SIZE)
																									.addGroup(
																											gl_pnDadosPesagem.createSequentialGroup()
																													.addComponent(
																															getCbProduto(),
																															GroupLayout.PREFERRED_SIZE,
																															281,
																															GroupLayout.PREFERRED_SIZE)
																													.addPreferredGap(
																															ComponentPlacement.RELATED,
																															GroupLayout.DEFAULT_SIZE,
																															Short.MAX_VALUE)
																													.addComponent(
																															getBtCadastrarProduto())))).addGap(10))
													.addGroup(
															gl_pnDadosPesagem.createSequentialGroup()
																	.addComponent(
																			lblObservacoes,
																			GroupLayout.PREFERRED_SIZE,
																			324,
																			GroupLayout.PREFERRED_SIZE)
																	.addContainerGap(
																			GroupLayout.DEFAULT_SIZE,
																			Short.MAX_VALUE))
													.addGroup(
															Alignment.TRAILING,
															gl_pnDadosPesagem.createSequentialGroup()
																	.addComponent(
																			getCbMetodoPesagem(),
																			GroupLayout.PREFERRED_SIZE,
																			125,
																			GroupLayout.PREFERRED_SIZE)
																	.addPreferredGap(
																			ComponentPlacement.RELATED)
																	.addComponent(
																			getLblMetodoPesagem(),
																			GroupLayout.DEFAULT_SIZE,
																			201,
																			Short.MAX_VALUE)
																	.addContainerGap())
													.addGroup(
															Alignment.TRAILING,
															gl_pnDadosPesagem.createSequentialGroup()
																	.addComponent(
																			tfObservacoes,
																			GroupLayout.DEFAULT_SIZE,
																			332,
																			Short.MAX_VALUE)
																	.addContainerGap()))));
			gl_pnDadosPesagem.setVerticalGroup(gl_pnDadosPesagem
					.createParallelGroup(Alignment.LEADING)
					.addGroup(
							gl_pnDadosPesagem.createSequentialGroup()
									.addContainerGap()
									.addComponent(tfDataHora,
											GroupLayout.PREFERRED_SIZE, 37,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(lblTara,
											GroupLayout.PREFERRED_SIZE, 21,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(tfTara,
											GroupLayout.PREFERRED_SIZE, 36,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(getLblPesoBrutoVerificado(),
											GroupLayout.PREFERRED_SIZE, 21,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(getTfPesoBrutoVerificado(),
											GroupLayout.PREFERRED_SIZE, 36,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addGroup(
											gl_pnDadosPesagem.createParallelGroup(
													Alignment.LEADING)
													.addComponent(getRbCliente())
													.addComponent(
															getRbFornecedor()))
									.addPreferredGap(ComponentPlacement.RELATED)
									.addGroup(
											gl_pnDadosPesagem.createParallelGroup(
													Alignment.BASELINE)
													.addComponent(
															getCbCliente(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE)
													.addComponent(
															getBtCadastrarCliente(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(lbProduto,
											GroupLayout.PREFERRED_SIZE, 16,
											GroupLayout.PREFERRED_SIZE)
									.addGap(1)
									.addGroup(
											gl_pnDadosPesagem.createParallelGroup(
													Alignment.TRAILING)
													.addComponent(
															getBtCadastrarProduto(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE)
													.addComponent(
															getCbProduto(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(lbTransportadora,
											GroupLayout.PREFERRED_SIZE, 16,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addGroup(
											gl_pnDadosPesagem.createParallelGroup(
													Alignment.TRAILING)
													.addComponent(
															getCbTransportadora(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE)
													.addComponent(
															getBtCadastrarTransportadora(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE))
									.addPreferredGap(
											ComponentPlacement.UNRELATED)
									.addComponent(lblObservacoes,
											GroupLayout.PREFERRED_SIZE, 16,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(tfObservacoes,
											GroupLayout.PREFERRED_SIZE, 26,
											GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(
											ComponentPlacement.RELATED, 29,
											Short.MAX_VALUE)
									.addGroup(
											gl_pnDadosPesagem.createParallelGroup(
													Alignment.TRAILING)
													.addComponent(
															getCbMetodoPesagem(),
															GroupLayout.PREFERRED_SIZE,
															26,
															GroupLayout.PREFERRED_SIZE)
													.addGroup(
															gl_pnDadosPesagem.createSequentialGroup()
																	.addGap(11)
																	.addComponent(
																			getLblMetodoPesagem())))
									.addContainerGap()));
			gl_pnDadosPesagem.linkSize(SwingConstants.HORIZONTAL, new Component[] {
					tfDataHora, lblTara, lbTransportadora,
					getLblPesoBrutoVerificado() });
			pnDadosPesagem.setLayout(gl_pnDadosPesagem);

			pnOpcoes.setLayout(gl_pnOpcoes);

		}
		return pnOpcoes;
	}

	private CanvasVeiculo getCanvasVeiculo() {
		if (canvasVeiculo == null) {
			if (veiculos.size() > 0) {
				TipoVeiculo tipoVeiculo = veiculos.get(0).getTipoVeiculo();
				TipoVeiculoFacade.restore(tipoVeiculo);
				canvasVeiculo = new CanvasVeiculo(tipoVeiculo);
			} else {
				canvasVeiculo = new CanvasVeiculo();
			}
		}
		return canvasVeiculo;
	}

	private JComboBox getCbTransportadora() {
		if (cbTransportadora == null) {
			cbTransportadora = new JComboBox();
			AutoCompletion.enable(cbTransportadora);
			cbTransportadora.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Transportadora transportadora : transportadoras) {
				cbTransportadora.addItem(transportadora.getNome());
			}
			cbTransportadora.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_F5) {
						cbTransportadora.removeAllItems();
						transportadoras = TransportadoraFacade.listAll();
						for (Transportadora transportadora : transportadoras) {
							cbTransportadora.addItem(transportadora.getNome());
						}
					}
				}
			});
		}
		return cbTransportadora;
	}

	private JComboBox getCbCliente() {
		if (cbCliente == null) {
			cbCliente = new JComboBox();
			AutoCompletion.enable(cbCliente);
			cbCliente.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Cliente cliente : clientes) {
				cbCliente.addItem(cliente.getNome());
			}
			cbCliente.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_F5) {
						cbCliente.removeAllItems();
						clientes = ClienteFacade.listAllClientes();
						fornecedores = ClienteFacade.listAllFornecedores();
						for (Cliente cliente : rbFornecedor.isSelected() ? fornecedores : clientes) {
							cbCliente.addItem(cliente.getNome());
						}
					}
				}
			});
		}
		return cbCliente;
	}

	private JComboBox getCbProduto() {
		if (cbProduto == null) {
			cbProduto = new JComboBox();
			AutoCompletion.enable(cbProduto);
			cbProduto.setFont(new Font("Tahoma", Font.BOLD, 12));
			for (Produto produto : produtos) {
				cbProduto.addItem(produto.getDescricao());
			}
			cbProduto.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_F5) {
						cbProduto.removeAllItems();
						produtos = ProdutoFacade.listAll();
						for (Produto produto : produtos) {
							cbProduto.addItem(produto.getDescricao());
						}
					}
				}
			});
		}
		return cbProduto;
	}

	private JButton getBtCadastrarTransportadora() {
		if (btCadastrarTransportadora == null) {
			btCadastrarTransportadora = new JButton();
			btCadastrarTransportadora.setText("...");
			btCadastrarTransportadora.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Gravity gravity = null;
					FrmCadTransportadora frmCadTransportadora = new FrmCadTransportadora(
							gravity);
					frmCadTransportadora.setModal(true);
					frmCadTransportadora.setVisible(true);
					cbTransportadora.removeAllItems();
					transportadoras = TransportadoraFacade.listAll();
					for (Transportadora transportadora : transportadoras) {
						cbTransportadora.addItem(transportadora.getNome());
					}
				}
			});
		}
		return btCadastrarTransportadora;
	}

	private JButton getBtCadastrarCliente() {
		if (btCadastrarCliente == null) {
			btCadastrarCliente = new JButton();
			btCadastrarCliente.setText("...");
			btCadastrarCliente
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							Gravity gravity = null;
							FrmCadCliente frmCadCliente = new FrmCadCliente(
									gravity);
							frmCadCliente.setModal(true);
							frmCadCliente.setVisible(true);
							cbCliente.removeAllItems();
							clientes = ClienteFacade.listAllClientes();
							for (Cliente cliente : clientes) {
								cbCliente.addItem(cliente.getNome());
							}
							rbCliente.setSelected(true);
							rbFornecedor.setSelected(false);

						}
					});
		}
		return btCadastrarCliente;
	}

	private JButton getBtCadastrarProduto() {
		if (btCadastrarProduto == null) {
			btCadastrarProduto = new JButton();
			btCadastrarProduto.setText("...");
			btCadastrarProduto
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							Gravity gravity = null;
							FrmCadProduto frmCadProduto = new FrmCadProduto(
									gravity);
							frmCadProduto.setModal(true);
							frmCadProduto.setVisible(true);
							cbProduto.removeAllItems();
							produtos = ProdutoFacade.listAll();
							for (Produto produto : produtos) {
								cbProduto.addItem(produto.getDescricao());
							}
						}
					});
		}
		return btCadastrarProduto;
	}

	public JPanel getPanelPesos(Balanca balanca, TipoVeiculo tipoVeiculo) {
		GridBagLayout gbl = new GridBagLayout();
		pnPesos = new JPanel(gbl);
		titulos.clear();
		tflPesos.clear();
		restricoes.clear();
		vlrRestricoes.clear();

		if (balanca != null && tipoVeiculo != null) {
			GridBagConstraints gbc = null;
			int size = 0;
			gbc = new GridBagConstraints();
			gbc.insets = new Insets(2, 2, 2, 2);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weighty = 0;

			if (balanca.getTipoBalanca() == 0) {
				double pesoMaximo = 0;

				int conjuntos = tipoVeiculo.getSizeConjuntos();

				for (int i = 0; i < conjuntos; i++) {
					Conjunto conjunto = tipoVeiculo.getConjuntos().get(i);
					pesoMaximo += conjunto.getPesoMaximo();
				}

				pnPesos.setSize(321, size += 30);
				gbc.gridy = 0;
				gbc.gridx = 0;
				JLabel lbTitulo = new JLabel("Peso: ");
				pnPesos.add(lbTitulo, gbc);
				titulos.add(lbTitulo);

				gbc.gridy = 0;
				gbc.gridx = 1;
				gbc.weightx = 1;
				JTextField tfValor = new JTextField();
				tfValor.setEditable(false);
				tfValor.setHorizontalAlignment(SwingConstants.CENTER);
				pnPesos.add(tfValor, gbc);
				tflPesos.add(tfValor);

				gbc.gridy = 0;
				gbc.gridx = 2;
				gbc.weightx = 1;
				JLabel lbPesoMaximo = new JLabel();
				pnPesos.add(lbPesoMaximo, gbc);
				restricoes.add(lbPesoMaximo);
				vlrRestricoes.add(pesoMaximo);

			} else if (balanca.getTipoBalanca() == 1) {
				int conjuntos = tipoVeiculo.getSizeConjuntos();
				double pesoMaximo = 0;

				for (int i = 0; i < conjuntos; i++) {
					Conjunto conjunto = tipoVeiculo.getConjuntos().get(i);
					pesoMaximo += conjunto.getPesoMaximo();
				}

				for (int i = 0; i < conjuntos; i++) {
					Conjunto conjunto = tipoVeiculo.getConjuntos().get(i);

					pnPesos.setSize(pnPesos.getWidth(), size += 30);
					gbc.gridy = i;
					gbc.gridx = 0;
					gbc.weightx = 0.5;
					JLabel lbTitulo = new JLabel("Conjunto " + (i + 1) + ": ");
					pnPesos.add(lbTitulo, gbc);
					titulos.add(lbTitulo);

					gbc.gridy = i;
					gbc.gridx = 1;
					gbc.weightx = 0.5;
					JTextField tfValor = new JTextField();
					tfValor.setEditable(false);
					tfValor.setBackground(Color.WHITE);
					tfValor.setSize(new Dimension(70, 20));
					tfValor.setPreferredSize(new Dimension(70, 20));
					tfValor.setMinimumSize(new Dimension(70, 20));
					pnPesos.add(tfValor, gbc);
					tflPesos.add(tfValor);

					gbc.gridy = i;
					gbc.gridx = 2;
					gbc.weightx = 0.5;
					JLabel lbPesoMaximo = new JLabel();
					pnPesos.add(lbPesoMaximo, gbc);
					restricoes.add(lbPesoMaximo);
					vlrRestricoes.add(conjunto.getPesoMaximo());
				}
			} else if (balanca.getTipoBalanca() == 2) {
				ArrayList<Conjunto> conjuntos = tipoVeiculo.getConjuntos();
				int sizeConjuntos = conjuntos.size();
				System.out.println("Teste:" + sizeConjuntos);

				int pos = 0;

				for (int i = 0; i < sizeConjuntos; i++) {
					Conjunto conjunto = conjuntos.get(i);
					String eixo = conjunto.getTipo();
					double pesoMaximo = 0;

					if (eixo.length() > 0) {
						pesoMaximo = conjunto.getPesoMaximo() / eixo.length();
					}

					for (int j = 0; j < eixo.length(); j++) {
						pnPesos.setSize(pnPesos.getWidth(), size += 30);
						gbc.gridy = pos;
						gbc.gridx = 0;
						gbc.weightx = 0;
						JLabel lbTitulo = new JLabel("Eixo " + (pos + 1) + ": ");
						pnPesos.add(lbTitulo, gbc);
						titulos.add(lbTitulo);

						gbc.gridy = pos;
						gbc.gridx = 1;
						gbc.weightx = 1;
						JTextField tfValor = new JTextField();
						tfValor.setEditable(false);
						pnPesos.add(tfValor, gbc);
						tflPesos.add(tfValor);

						gbc.gridy = pos;
						gbc.gridx = 2;
						gbc.weightx = 1;
						JLabel lbPesoMaximo = new JLabel();
						pnPesos.add(lbPesoMaximo, gbc);
						restricoes.add(lbPesoMaximo);
						vlrRestricoes.add(pesoMaximo);

						pos += 1;
					}
				}

			}

		}

		return pnPesos;
	}

	public ArrayList<JTextField> getPanelTF(JPanel panel) {
		Component components[] = panel.getComponents();
		ArrayList<JTextField> textFields = new ArrayList<>();

		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JTextField) {
				JTextField jtf = (JTextField) components[i];
				textFields.add(jtf);
			}
		}

		return textFields;
	}

	public ArrayList<JLabel> getPanelLB(JPanel panel) {
		Component components[] = panel.getComponents();
		ArrayList<JLabel> labels = new ArrayList<>();

		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof JLabel) {
				JLabel lb = (JLabel) components[i];
				labels.add(lb);
			}
		}

		return labels;
	}

	@Override
	public FrmDialogPadrao getThis() {
		return this;
	}

	public Pesagem getPesagem() throws StandardException {

		Pesagem pesagem = new Pesagem();
		try {

			pesagem.setTransportadora(transportadoras.get(cbTransportadora
					.getSelectedIndex()));
			if (rbCliente.isSelected()) {
				pesagem.setCliente(clientes.get(cbCliente.getSelectedIndex()));
			} else if (rbFornecedor.isSelected()) {
				pesagem.setCliente(fornecedores
						.get(cbCliente.getSelectedIndex()));
			}
			pesagem.setProduto(produtos.get(cbProduto.getSelectedIndex()));
			ArrayList<Double> pesosEixosEntrada = new ArrayList<Double>();

			if (configuracoes.get(0).getPesagemManual() == 0) {
				for (int i = 0; i < tflPesos.size(); i++) {
					pesosEixosEntrada.add(Double.parseDouble(tflPesos.get(i)
							.getText()));
				}
			} else {
				pesosEixosEntrada.add(0.0);
			}

			pesagem.setPesosEixosEntrada(pesosEixosEntrada);

			pesagem.setDifNotaFiscal(0.0);
			pesagem.setFotoFrontalEntrada(null);
			pesagem.setFotoTraseiraEntrada(null);
			Date dataUtil = new Date();
			pesagem.setDataHoraEntrada(new java.sql.Date(dataUtil.getTime()));

			if (tfNotaFiscal.getText().equals("")) {
				pesagem.setNotaFiscal("0");
			} else {
				pesagem.setNotaFiscal(tfNotaFiscal.getText());
			}

			if (tfPesoNotaFiscal.getText().equals("")) {
				pesagem.setPesoNotaFiscal(0.0);
			} else {
				pesagem.setPesoNotaFiscal(Double.parseDouble(tfPesoNotaFiscal
						.getText()));
			}

			pesagem.setObservacao(tfObservacoes.getText());
			pesagem.setTipoPesagem(0);
			pesagem.setStatus(0);
			pesagem.setDtHrEntrada(tfDataHora.getText());

			StringBuffer data = new StringBuffer();
			StringBuffer hora = new StringBuffer();
			SimpleDateFormat sdfData = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat sdfHora = new SimpleDateFormat("HH:mm:ss");
			data.append(sdfData.format(dataUtil));
			hora.append(sdfHora.format(dataUtil));
			pesagem.setDataEntrada(data.toString());
			pesagem.setHoraEntrada(hora.toString());
			pesagem.setTaraManual(0);
			pesagem.setContainer(tfContainer.getText());
			Gravity gravity = new Gravity();
			pesagem.setOperadorEntrada(gravity.getUsuario().getLogin());
			pesagem.setPlaca("_");

			if (configuracoes.get(0).getPesagemManual() == 1) {
				pesagem.setPesagemManualEntrada("Manual");
			}

			if (configuracoes.get(0).getPesagemManual() == 0) {
				pesagem.setPesagemManualEntrada("Automático");
			}

			pesagem.setPesoBalanca01(Double.parseDouble(tfPesoBalanca01
					.getText()));
			pesagem.setPesoBalanca02(Double.parseDouble(tfPesoBalanca02
					.getText()));
			pesagem.setPesoBrutoVerificador(Double
					.parseDouble(tfPesoBrutoVerificado.getText()));
			pesagem.setPesoEntrada(Double.parseDouble(tfPesoBrutoVerificado
					.getText()));
			pesagem.setSeloContainer(tfSeloLacre.getText());
			return pesagem;

		} catch (NumberFormatException e) {
			StandardLogger.getInstance().getLogger()
					.error("Formato de número inválido. ", e);
			throw new StandardException("Formato de número inválido. ", e);
		} catch (Exception e) {
			StandardLogger.getInstance().getLogger()
					.error("Erro ao obter valores da Pesagem. ", e);
			throw new StandardException("Erro ao obter valores da Pesagem. ", e);
		}
	}

	public Pesagem getPesagemTaraManual() throws StandardException {

		Pesagem pesagem = new Pesagem();
		try {

			pesagem.setTransportadora(transportadoras.get(cbTransportadora
					.getSelectedIndex()));
			if (rbCliente.isSelected()) {
				pesagem.setCliente(clientes.get(cbCliente.getSelectedIndex()));
			} else if (rbFornecedor.isSelected()) {
				pesagem.setCliente(fornecedores
						.get(cbCliente.getSelectedIndex()));
			}
			pesagem.setProduto(produtos.get(cbProduto.getSelectedIndex()));
			ArrayList<Double> pesosEixosEntrada = new ArrayList<Double>();
			for (int i = 0; i < tflPesos.size(); i++) {
				pesosEixosEntrada.add(Double.parseDouble(tflPesos.get(i)
						.getText()));
			}
			pesagem.setPesosEixosEntrada(pesosEixosEntrada);
			pesagem.setDifNotaFiscal(0.0);
			Date dataUtil = new Date();
			pesagem.setDataHoraEntrada(new java.sql.Date(dataUtil.getTime()));
			pesagem.setDataHoraSaida(new java.sql.Date(dataUtil.getTime()));

			if (tfNotaFiscal.getText().equals("")) {
				pesagem.setNotaFiscal("0");
			} else {
				pesagem.setNotaFiscal(tfNotaFiscal.getText());
			}

			if (tfPesoNotaFiscal.getText().equals("")) {
				pesagem.setPesoNotaFiscal(0.0);
			} else {
				pesagem.setPesoNotaFiscal(Double.parseDouble(tfPesoNotaFiscal
						.getText()));
			}

			pesagem.setObservacao(tfObservacoes.getText());
			pesagem.setTipoPesagem(1);
			pesagem.setStatus(1);
			pesagem.setDtHrEntrada(tfDataHora.getText());

			StringBuffer data = new StringBuffer();
			StringBuffer hora = new StringBuffer();
			SimpleDateFormat sdfData = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat sdfHora = new SimpleDateFormat("HH:mm:ss");
			data.append(sdfData.format(dataUtil));
			hora.append(sdfHora.format(dataUtil));
			pesagem.setDataEntrada(data.toString());
			pesagem.setHoraEntrada(hora.toString());
			pesagem.setDataSaida(data.toString());
			pesagem.setHoraSaida(hora.toString());
			pesagem.setTaraManual(1);
			return pesagem;

		} catch (NumberFormatException e) {
			StandardLogger.getInstance().getLogger()
					.error("Formato de número inválido. ", e);
			throw new StandardException("Formato de número inválido. ", e);
		} catch (Exception e) {
			StandardLogger.getInstance().getLogger()
					.error("Erro ao obter valores da Pesagem. ", e);
			throw new StandardException("Erro ao obter valores da Pesagem. ", e);
		}
	}

	private JButton getBtSalvar() {
		if (btSalvar == null) {
			btSalvar = new JButton();
			btSalvar.setText("Salvar");
			btSalvar.setFont(new Font("Verdana", Font.PLAIN, 14));
			btSalvar.setIcon(new ImageIcon(getClass().getResource(
					"/images/btSalvar.png")));
			btSalvar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Cursor cursor = Cursor
							.getPredefinedCursor(Cursor.WAIT_CURSOR);
					mainContainer.setCursor(cursor);
					stopSoma = false;

					if (configuracao.getComunicacaoEthernet() == 0) {
						stopSerialPort = false;
					} else {
						stopBalancas = false;
					}
					Pesagem pesagem = getPesagem();
					PesagemFacade.create(pesagem);
					btNovaPesagem.setEnabled(true);
					btCancelar.setEnabled(false);
					btSalvar.setEnabled(false);
					if (restricoes.size() > 0) {
					}
					portaComIniciada = false;
					pesoEntrada = 0.0;
					tfNotaFiscal.setText("");
					tfPesoNotaFiscal.setText("");
					tfPesoBalanca01.setText("0");
					tfPesoBalanca02.setText("0");
					tfTara.setText("0");
					tfPesoBrutoVerificado.setText("0");
					tfSomaPeso.setText("0");
					JOptionPane.showMessageDialog(null,
							"<html><font color=blue>Pesagem salva com sucesso!</font>",
							"Informação", JOptionPane.INFORMATION_MESSAGE);
					gerarRelatorio("SF");
					cursor = Cursor.getDefaultCursor();
					mainContainer.setCursor(cursor);
					dispose();

				}
			});
		}
		return btSalvar;
	}

	private JButton getBtCancelar() {
		if (btCancelar == null) {
			btCancelar = new JButton();
			btCancelar.setText("Cancelar");
			btCancelar.setFont(new Font("Verdana", Font.PLAIN, 14));
			btCancelar.setIcon(new ImageIcon(getClass().getResource(
					"/images/btCancelar.png")));
			btCancelar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					stopSoma = false;

					if (configuracao.getComunicacaoEthernet() == 0) {
						stopSerialPort = false;
					} else {
						stopBalancas = false;
					}

					btNovaPesagem.setEnabled(true);
					btSalvar.setEnabled(false);
					btCancelar.setEnabled(false);
					pesoEntrada = 0.0;
					tfNotaFiscal.setText("");
					tfPesoNotaFiscal.setText("");
					tfPesoBalanca01.setText("0");
					tfPesoBalanca02.setText("0");
					tfTara.setText("0");
					tfSomaPeso.setText("0");
					tfPesoBrutoVerificado.setText("0");
					portaComIniciada = false;

				}
			});
		}
		return btCancelar;
	}

	private JButton getBtNovaPesagem() {
		if (btNovaPesagem == null) {
			btNovaPesagem = new JButton();
			btNovaPesagem.setText("Iniciar Pesagem");
			btNovaPesagem.setFont(new Font("Verdana", Font.PLAIN, 14));
			btNovaPesagem.setIcon(new ImageIcon(getClass().getResource(
					"/images/btNovaPesagem.png")));
			btNovaPesagem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int posicao = 0;
					boolean veiculoNoPatio = false;
					btCancelar.setEnabled(true);
					btSalvar.setEnabled(true);
					btNovaPesagem.setEnabled(false);

					if (stopSoma == false) {
						stopSoma = true;
					}

					ArrayList<Pesagem> pesagens = PesagemFacade.listAllId();
					int i = pesagens.size();

					if (i == 0) {
						tfPesagem.setText("Pesagem Número: " + 1);
					} else {
						Pesagem pesagem = pesagens.get(i - 1);
						tfPesagem.setText("Pesagem Número: "
								+ (pesagem.getId() + 1));
					}

					if (configuracao.getComunicacaoEthernet() == 0) {
						stopSerialPort = true;
						configuraDisplayExternoSerial(configuracao.getPortaComDisplayExterno());
						Thread t1 = new Thread(new Runnable() {
							@Override
							public void run() {

								try {
									serialBalanca01 = SerialPort
											.getCommPort(configuracao
													.getPortaComBalanca01());
									serialBalanca01.setBaudRate(9600);
									serialBalanca01.setNumDataBits(8);
									serialBalanca01.setParity(SerialPort.NO_PARITY);
									serialBalanca01.setComPortTimeouts(
											SerialPort.TIMEOUT_READ_BLOCKING,
											1500, 1500);
									serialBalanca01.openPort();
									InputStream is = serialBalanca01.getInputStream();

									while (stopSerialPort == true) {
										try {
										String weight = "";
										int data = is.read();
										Thread.sleep(1L);

										// a carriage return starts a frame of 8 characters
										if (data == 13) {
											for (int i = 0; i <= 7; i++) {
												data = is.read();
												weight += (char) data;
												Thread.sleep(1L);
											}

											System.out
													.println(weight
															.substring(1)
															.replace(".", ""));
											if (stopSerialPort == true) tfPesoBalanca01
													.setText(String
															.valueOf(Integer
																	.parseInt((weight
																			.substring(1)
																			.replace(
																					".",
																					"")))));
										}
										} catch (SerialPortTimeoutException | NumberFormatException e) {
											// balança sem enviar (timeout) ou quadro malformado: segue lendo o próximo quadro
										}
									}
									serialBalanca01.closePort();
								} catch (Exception e) {
									if (serialBalanca01.isOpen()) {
										serialBalanca01.closePort();
									}
									e.printStackTrace();
								}
								displayExterno.fecharCom();
							}
						});
						t1.start();

						Thread t2 = new Thread(new Runnable() {
							@Override
							public void run() {

								try {
									serialBalanca02 = SerialPort
											.getCommPort(configuracao
													.getPortaComBalanca02());
									serialBalanca02.setBaudRate(9600);
									serialBalanca02.setNumDataBits(8);
									serialBalanca02.setParity(SerialPort.NO_PARITY);
									serialBalanca02.setComPortTimeouts(
											SerialPort.TIMEOUT_READ_BLOCKING,
											1500, 1500);
									serialBalanca02.openPort();
									InputStream is = serialBalanca02.getInputStream();

									while (stopSerialPort == true) {
										try {
										String weight = "";
										int data = is.read();
										Thread.sleep(1L);

										// a carriage return starts a frame of 8 characters
										if (data == 13) {
											for (int i = 0; i <= 7; i++) {
												data = is.read();
												weight += (char) data;
												Thread.sleep(1L);
											}

											System.out
													.println(weight
															.substring(1)
															.replace(".", ""));
											if (stopSerialPort == true) tfPesoBalanca02
													.setText(String
															.valueOf(Integer
																	.parseInt((weight
																			.substring(1)
																			.replace(
																					".",
																					"")))));
										}
										} catch (SerialPortTimeoutException | NumberFormatException e) {
											// balança sem enviar (timeout) ou quadro malformado: segue lendo o próximo quadro
										}
									}
									serialBalanca02.closePort();
								} catch (Exception e) {
									if (serialBalanca02.isOpen()) {
										serialBalanca02.closePort();
									}
									e.printStackTrace();
								}
							}
						});
						t2.start();
					} else {
						stopBalancas = true;
						configuraBalanca01Ethernet();
						configuraBalanca02Ethernet();
					}

					Thread somaPeso = new Thread(new Runnable() {

						public void run() {

							while (stopSoma == true) {
								if (!(tfPesoBalanca01.getText().equals(""))
										&& !(tfPesoBalanca02.getText()
												.equals(""))) {
									try {
										int pesoSomado = Integer
												.parseInt(tfPesoBalanca01
														.getText())
												+ Integer
														.parseInt(tfPesoBalanca02
																.getText())
												- Integer.parseInt(tfTara
														.getText());
										pesoBrutoVerificado = Integer
												.parseInt(tfPesoBalanca01
														.getText())
												+ Integer
														.parseInt(tfPesoBalanca02
																.getText());
										tfSomaPeso.setText(String
												.valueOf(pesoSomado));
										tfPesoBrutoVerificado.setText(String
												.valueOf(pesoBrutoVerificado));

										// left-pad the weight to 8 digits for the external display
										String saida = null;

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 1) {
											saida = "0000000"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 2) {
											saida = "000000"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 3) {
											saida = "00000"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 4) {
											saida = "0000"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 5) {
											saida = "000"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 6) {
											saida = "00"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (String.valueOf(pesoBrutoVerificado)
												.length() == 7) {
											saida = "0"
													+ String.valueOf(pesoBrutoVerificado);
										}

										if (configuracao
												.getComunicacaoEthernet() == 0) {
											displayExterno.enviarMensagem("\u0002"
													+ saida + "\u0003");
										} else {
											if (!configuracao
													.getIpDisplayExterno()
													.equals("0")) {
												EnviarMensagemDisplayExterno
														.enviarComando(
																configuracao
																		.getIpDisplayExterno(),
																configuracao
																		.getPortaDisplayExterno(),
																"\u0002"
																		+ saida
																		+ "\u0003");
											}
										}

									} catch (Exception e) {
									}
								}

								try {
									Thread.sleep(1000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					});

					somaPeso.start();

				}
			});
		}
		return btNovaPesagem;
	}

	@Override
	public void dispose() {
		if (exit == 0) {
			btCancelar.doClick(0);
			if (leitura != null) {
				leitura.fecharCom();
				displayExterno.fecharCom();
			}
			exit = 1;
		}
		super.dispose();
	}

	public void configuraBalanca01Serial(String portaSerial) {
		portaCom = portaSerial;
		velocidade = 9600;
		digitos = 1;


		leitura = new SerialCommLeitura(portaCom, velocidade, 0, digitos,
				tfPesoBalanca01, tfStatusPeso, null);
		leitura.habilitarLeitura();
		if (leitura.obterIdDaPorta()) {
			leitura.abrirPorta();
			leitura.lerDados();
			portaComIniciada = true;
		}
	}

	public void configuraBalanca02Serial(String portaSerial) {
		portaCom = portaSerial;
		velocidade = 9600;
		digitos = 1;


		leitura2 = new SerialCommLeitura(portaCom, velocidade, 0, digitos,
				tfPesoBalanca02, tfStatusPeso2, null);
		leitura2.habilitarLeitura();
		if (leitura2.obterIdDaPorta()) {
			leitura2.abrirPorta();
			leitura2.lerDados();
			portaComIniciada = true;
		}
	}

	public void configuraDisplayExternoSerial(String portaSerial) {
		portaCom = portaSerial;
		velocidade = 9600;
		digitos = 1;


		displayExterno = new SerialCommLeitura(portaCom, velocidade, 0, digitos,
				tfPesoBalanca02, tfStatusPeso2, null);
		displayExterno.habilitarEscrita();
		if (displayExterno.obterIdDaPorta()) {
			displayExterno.abrirPorta();
			portaComIniciada = true;
		}
	}

	public void configuraBalanca01Ethernet() {
		Thread lerBalanca01 = new Thread(new java.lang.Runnable() {
			@Override
			public void run() {
				while (stopBalancas == true) {
					Leitura balanca01 = new Leitura();

					try {
						String pesoLido = balanca01.runCliente(
								configuracao.getIpBalanca01(),
								configuracao.getPortaBalanca01()).trim();

						if (pesoLido.length() == 6) {
							int peso = Integer.parseInt(pesoLido);
							tfPesoBalanca01.setText(String.valueOf(peso));
						}

						Thread.sleep(1000);
					} catch (InterruptedException | NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}
				}
			}
		});
		lerBalanca01.start();
	}

	public void configuraBalanca02Ethernet() {
		Thread lerBalanca02 = new Thread(new java.lang.Runnable() {
			@Override
			public void run() {
				while (stopBalancas == true) {
					Leitura balanca02 = new Leitura();

					try {
						String pesoLido = balanca02.runCliente(
								configuracao.getIpBalanca02(),
								configuracao.getPortaBalanca02()).trim();

						if (pesoLido.length() == 6) {
							int peso = Integer.parseInt(pesoLido);
							tfPesoBalanca02.setText(String.valueOf(peso));
						}

						Thread.sleep(1000);
					} catch (InterruptedException | NumberFormatException e) {
						e.printStackTrace();
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					}
				}
			}
		});
		lerBalanca02.start();
	}

	public void mostrarHora() {

		Relogio relogio = new Relogio(tfDataHora);

		relogio.mostrarData(true);

		relogio.start();

	}

	public void gerarRelatorio(String opcao) {
		ReportFactory report = null;
		long id = 0;

		ArrayList<Pesagem> pesagens = PesagemFacade.listAllId();

		for (Pesagem pesagem : pesagens) {
			id = pesagem.getId();
		}

		try {
			report = new ReportFactory();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		if (report == null) {
			return;
		}

		try {

			if (opcao.equals("F")) {
				report.geraRelatorioEntrada(
						"src/reports/PesagemEntradaFatores.jrxml", (int) id);
			} else if (opcao.equals("TM")) {
				report.geraRelatorioEntrada(
						"src/reports/PesagemTaraManual.jrxml", (int) id);
			} else {
				System.out.println("O id da pesagem é este: " + id);
				report.geraRelatorioEntrada("src/reports/PesagemEntrada.jrxml",
						(int) id);
			}

		} catch (JRException ex) {
			ex.printStackTrace();
		} catch (SQLException ee) {
			ee.printStackTrace();
		}
	}

	private JRadioButton getRbCliente() {
		if (rbCliente == null) {
			rbCliente = new JRadioButton();
			rbCliente.setFont(new Font("Tahoma", Font.PLAIN, 12));
			rbCliente.setText("Cliente");

			rbCliente.setEnabled(true);
			rbCliente.setSelected(true);

			rbCliente.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					clientes = ClienteFacade.listAllClientes();
					rbCliente.setSelected(true);
					rbFornecedor.setSelected(false);
					cbCliente.removeAllItems();
					for (Cliente cliente : clientes) {
						cbCliente.addItem(cliente.getNome());
					}
				}

			});
		}
		return rbCliente;
	}

	private JRadioButton getRbFornecedor() {
		if (rbFornecedor == null) {
			rbFornecedor = new JRadioButton();
			rbFornecedor.setFont(new Font("Tahoma", Font.PLAIN, 12));
			rbFornecedor.setText("Fornecedor");
			rbFornecedor.setEnabled(true);
			rbFornecedor.setSelected(false);
			rbFornecedor.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rbFornecedor.setSelected(true);
					rbCliente.setSelected(false);
					cbCliente.removeAllItems();
					fornecedores = ClienteFacade.listAllFornecedores();
					for (Cliente fornecedor : fornecedores) {
						cbCliente.addItem(fornecedor.getNome());
					}
				}
			});
		}
		return rbFornecedor;
	}

	private JTextField getTfPesagem() {
		if (tfPesagem == null) {
			tfPesagem = new JTextField();
			tfPesagem.setEnabled(false);
			tfPesagem.setFont(new Font("SansSerif", Font.PLAIN, 18));
			tfPesagem.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesagem.setEditable(false);
		}
		return tfPesagem;
	}

	private JPanel getPnContainer() {
		if (pnContainer == null) {
			pnContainer = new JPanel();

			JLabel lblNumeroContainer = new JLabel();
			lblNumeroContainer.setForeground(Color.BLACK);
			lblNumeroContainer.setText("N\u00FAmero do Container:");
			lblNumeroContainer.setFont(new Font("Tahoma", Font.PLAIN, 12));

			tfContainer = new JTextField();
			((AbstractDocument) tfContainer.getDocument())
					.setDocumentFilter(filter);
			tfContainer.setHorizontalAlignment(SwingConstants.CENTER);
			tfContainer.setFont(new Font("Tahoma", Font.BOLD, 12));
			tfContainer.setColumns(10);

			JLabel lblNotaFiscal = new JLabel();
			lblNotaFiscal.setText("Nota Fiscal");
			lblNotaFiscal.setForeground(Color.BLACK);
			lblNotaFiscal.setFont(new Font("Tahoma", Font.PLAIN, 12));

			tfNotaFiscal = new JTextField();
			tfNotaFiscal.setHorizontalAlignment(SwingConstants.CENTER);
			tfNotaFiscal
					.setToolTipText("Preenchimento obrigat\u00F3rio. Caso n\u00E3o tenha digite n\u00FAmero zero.");
			tfNotaFiscal.setFont(new Font("Tahoma", Font.BOLD, 12));

			JLabel lblPesoBalanca01 = new JLabel();
			lblPesoBalanca01.setHorizontalAlignment(SwingConstants.CENTER);
			lblPesoBalanca01.setText("Peso Balan\u00E7a 01 (kg)");
			lblPesoBalanca01.setFont(new Font("Tahoma", Font.BOLD, 14));

			tfPesoBalanca01 = new JTextField();
			tfPesoBalanca01.setText("0");
			tfPesoBalanca01.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoBalanca01.setForeground(Color.GREEN);
			tfPesoBalanca01.setFont(new Font("Phoenix Sans", Font.PLAIN, 38));
			tfPesoBalanca01.setEditable(false);
			tfPesoBalanca01.setBackground(Color.BLACK);

			JLabel lblPesoBalanca02 = new JLabel();
			lblPesoBalanca02.setHorizontalAlignment(SwingConstants.CENTER);
			lblPesoBalanca02.setText("Peso Balan\u00E7a 02 (kg)");
			lblPesoBalanca02.setFont(new Font("Tahoma", Font.BOLD, 14));

			tfPesoBalanca02 = new JTextField();
			tfPesoBalanca02.setText("0");
			tfPesoBalanca02.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoBalanca02.setForeground(Color.GREEN);
			tfPesoBalanca02.setFont(new Font("Phoenix Sans", Font.PLAIN, 38));
			tfPesoBalanca02.setEditable(false);
			tfPesoBalanca02.setBackground(Color.BLACK);

			JLabel lblPesoLiquido = new JLabel();
			lblPesoLiquido.setText("Peso L\u00EDquido(kg)");
			lblPesoLiquido.setHorizontalAlignment(SwingConstants.CENTER);
			lblPesoLiquido.setFont(new Font("Tahoma", Font.BOLD, 14));

			tfSomaPeso = new JTextField();
			tfSomaPeso.setText("0");
			tfSomaPeso.setHorizontalAlignment(SwingConstants.CENTER);
			tfSomaPeso.setForeground(Color.GREEN);
			tfSomaPeso.setFont(new Font("Phoenix Sans", Font.PLAIN, 38));
			tfSomaPeso.setEditable(false);
			tfSomaPeso.setBackground(Color.BLACK);

			JLabel lblPesoNotaFiscal = new JLabel();
			lblPesoNotaFiscal.setText("Peso Nota Fiscal (kg)");
			lblPesoNotaFiscal.setForeground(Color.BLACK);
			lblPesoNotaFiscal.setFont(new Font("Tahoma", Font.PLAIN, 12));

			tfPesoNotaFiscal = new JTextField();
			tfPesoNotaFiscal.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoNotaFiscal
					.setToolTipText("Preenchimento obrigat\u00F3rio. Caso n\u00E3o tenha digite n\u00FAmero zero.");
			tfPesoNotaFiscal.setFont(new Font("Tahoma", Font.BOLD, 12));

			JLabel lblPlacaDaCarreta = new JLabel();
			lblPlacaDaCarreta.setText("Placa da Carreta");
			lblPlacaDaCarreta.setForeground(Color.BLACK);
			lblPlacaDaCarreta.setFont(new Font("Tahoma", Font.PLAIN, 12));
			GroupLayout gl_pnContainer = new GroupLayout(pnContainer);
			gl_pnContainer
					.setHorizontalGroup(gl_pnContainer
							.createParallelGroup(Alignment.LEADING)
							.addGroup(
									gl_pnContainer
											.createSequentialGroup()
											.addContainerGap()
											.addGroup(
													gl_pnContainer
															.createParallelGroup(
																	Alignment.LEADING)
															.addComponent(
																	getTfPesagem(),
																	GroupLayout.PREFERRED_SIZE,
																	324,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	lblPesoLiquido,
																	GroupLayout.PREFERRED_SIZE,
																	324,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	tfSomaPeso,
																	GroupLayout.PREFERRED_SIZE,
																	316,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	lblNumeroContainer,
																	GroupLayout.PREFERRED_SIZE,
																	312,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	tfContainer,
																	GroupLayout.PREFERRED_SIZE,
																	311,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	getLblSelo(),
																	GroupLayout.PREFERRED_SIZE,
																	322,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	getTfSeloLacre(),
																	GroupLayout.PREFERRED_SIZE,
																	322,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	lblNotaFiscal,
																	GroupLayout.PREFERRED_SIZE,
																	313,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	tfNotaFiscal,
																	GroupLayout.DEFAULT_SIZE,
																	324,
																	Short.MAX_VALUE)
															.addComponent(
																	lblPesoNotaFiscal,
																	GroupLayout.PREFERRED_SIZE,
																	322,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	tfPesoNotaFiscal,
																	GroupLayout.PREFERRED_SIZE,
																	322,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	lblPlacaDaCarreta,
																	GroupLayout.PREFERRED_SIZE,
																	322,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	getTfPlacaCarreta(),
																	GroupLayout.PREFERRED_SIZE,
																	322,
																	GroupLayout.PREFERRED_SIZE))
											.addContainerGap(
													GroupLayout.DEFAULT_SIZE,
													Short.MAX_VALUE))
							.addGroup(
									gl_pnContainer
											.createSequentialGroup()
											.addGroup(
													gl_pnContainer
															.createParallelGroup(
																	Alignment.LEADING,
																	false)
															.addGroup(
																	gl_pnContainer
																			.createSequentialGroup()
																			.addGap(12)
																			.addComponent(
																					lblPesoBalanca01,
																					GroupLayout.DEFAULT_SIZE,
																					GroupLayout.DEFAULT_SIZE,
																					Short.MAX_VALUE))
															.addGroup(
																	gl_pnContainer
																			.createSequentialGroup()
																			.addContainerGap()
																			.addComponent(
																					tfPesoBalanca01,
																					GroupLayout.PREFERRED_SIZE,
																					161,
																					GroupLayout.PREFERRED_SIZE)))
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addGroup(
													gl_pnContainer
															.createParallelGroup(
																	Alignment.TRAILING)
															.addGroup(
																	gl_pnContainer
																			.createSequentialGroup()
																			.addComponent(
																					lblPesoBalanca02)
																			.addGap(8))
															.addGroup(
																	gl_pnContainer
																			.createSequentialGroup()
																			.addComponent(
																					tfPesoBalanca02,
																					GroupLayout.DEFAULT_SIZE,
																					161,
																					Short.MAX_VALUE)
																			.addContainerGap())))
							.addGroup(
									gl_pnContainer
											.createSequentialGroup()
											.addContainerGap()
											.addComponent(getTfStatusPeso(),
													GroupLayout.PREFERRED_SIZE,
													GroupLayout.DEFAULT_SIZE,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(getTfStatusPeso2(),
													GroupLayout.PREFERRED_SIZE,
													GroupLayout.DEFAULT_SIZE,
													GroupLayout.PREFERRED_SIZE)
											.addContainerGap(160,
													Short.MAX_VALUE)));
			gl_pnContainer
					.setVerticalGroup(gl_pnContainer
							.createParallelGroup(Alignment.LEADING)
							.addGroup(
									gl_pnContainer
											.createSequentialGroup()
											.addContainerGap()
											.addComponent(getTfPesagem(),
													GroupLayout.PREFERRED_SIZE,
													37,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addGroup(
													gl_pnContainer
															.createParallelGroup(
																	Alignment.LEADING,
																	false)
															.addComponent(
																	lblPesoBalanca01,
																	GroupLayout.PREFERRED_SIZE,
																	21,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	lblPesoBalanca02,
																	GroupLayout.PREFERRED_SIZE,
																	21,
																	GroupLayout.PREFERRED_SIZE))
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addGroup(
													gl_pnContainer
															.createParallelGroup(
																	Alignment.BASELINE,
																	false)
															.addComponent(
																	tfPesoBalanca01,
																	GroupLayout.PREFERRED_SIZE,
																	36,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	tfPesoBalanca02,
																	GroupLayout.PREFERRED_SIZE,
																	36,
																	GroupLayout.PREFERRED_SIZE))
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(lblPesoLiquido,
													GroupLayout.PREFERRED_SIZE,
													21,
													GroupLayout.PREFERRED_SIZE)
											.addGap(6)
											.addComponent(tfSomaPeso,
													GroupLayout.PREFERRED_SIZE,
													36,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(lblNumeroContainer,
													GroupLayout.PREFERRED_SIZE,
													16,
													GroupLayout.PREFERRED_SIZE)
											.addGap(6)
											.addComponent(tfContainer,
													GroupLayout.PREFERRED_SIZE,
													26,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(getLblSelo(),
													GroupLayout.PREFERRED_SIZE,
													16,
													GroupLayout.PREFERRED_SIZE)
											.addGap(4)
											.addComponent(getTfSeloLacre(),
													GroupLayout.PREFERRED_SIZE,
													26,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(lblNotaFiscal,
													GroupLayout.PREFERRED_SIZE,
													16,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(tfNotaFiscal,
													GroupLayout.PREFERRED_SIZE,
													26,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(lblPesoNotaFiscal,
													GroupLayout.PREFERRED_SIZE,
													17,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(tfPesoNotaFiscal,
													GroupLayout.PREFERRED_SIZE,
													26,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(lblPlacaDaCarreta,
													GroupLayout.PREFERRED_SIZE,
													17,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addComponent(getTfPlacaCarreta(),
													GroupLayout.PREFERRED_SIZE,
													26,
													GroupLayout.PREFERRED_SIZE)
											.addPreferredGap(
													ComponentPlacement.RELATED)
											.addGroup(
													gl_pnContainer
															.createParallelGroup(
																	Alignment.BASELINE)
															.addComponent(
																	getTfStatusPeso(),
																	GroupLayout.PREFERRED_SIZE,
																	GroupLayout.DEFAULT_SIZE,
																	GroupLayout.PREFERRED_SIZE)
															.addComponent(
																	getTfStatusPeso2(),
																	GroupLayout.PREFERRED_SIZE,
																	GroupLayout.DEFAULT_SIZE,
																	GroupLayout.PREFERRED_SIZE))
											.addContainerGap(36, Short.MAX_VALUE)));
			gl_pnContainer.linkSize(SwingConstants.HORIZONTAL, new Component[] {
					lblNumeroContainer, tfContainer, lblNotaFiscal, tfNotaFiscal,
					lblPesoLiquido, tfSomaPeso, getTfPesagem() });
			gl_pnContainer.linkSize(SwingConstants.HORIZONTAL, new Component[] {
					tfPesoBalanca01, tfPesoBalanca02 });
			pnContainer.setLayout(gl_pnContainer);
		}
		return pnContainer;
	}

	private JLabel getLblSelo() {
		if (lblSelo == null) {
			lblSelo = new JLabel();
			lblSelo.setText("Selo/Lacre:");
			lblSelo.setForeground(Color.BLACK);
			lblSelo.setFont(new Font("Tahoma", Font.PLAIN, 12));
		}
		return lblSelo;
	}

	private JTextField getTfSeloLacre() {
		if (tfSeloLacre == null) {
			tfSeloLacre = new JTextField();
			tfSeloLacre.setHorizontalAlignment(SwingConstants.CENTER);
			tfSeloLacre.setFont(new Font("Tahoma", Font.BOLD, 12));
			tfSeloLacre.setColumns(10);
		}
		return tfSeloLacre;
	}

	private JComboBox getCbMetodoPesagem() {
		if (cbMetodoPesagem == null) {
			cbMetodoPesagem = new JComboBox();
			cbMetodoPesagem.setVisible(false);
			cbMetodoPesagem.setModel(new DefaultComboBoxModel(new String[] {
					"Pesagem Entrada/Sa\u00EDda - Tara Autom\u00E1tica",
					"Pesagem \u00DAnica - Tara Manual" }));
			cbMetodoPesagem.setFont(new Font("Tahoma", Font.BOLD, 12));
		}
		return cbMetodoPesagem;
	}

	private JLabel getLblMetodoPesagem() {
		if (lblMetodoPesagem == null) {
			lblMetodoPesagem = new JLabel("M\u00E9todo de Pesagem:");
			lblMetodoPesagem.setVisible(false);
			lblMetodoPesagem.setFont(new Font("Tahoma", Font.PLAIN, 12));
		}
		return lblMetodoPesagem;
	}

	private JLabel getLblPesoBrutoVerificado() {
		if (lblPesoBrutoVerificado == null) {
			lblPesoBrutoVerificado = new JLabel();
			lblPesoBrutoVerificado.setText("Peso Bruto Verificado (kg)");
			lblPesoBrutoVerificado.setHorizontalAlignment(SwingConstants.CENTER);
			lblPesoBrutoVerificado.setFont(new Font("Tahoma", Font.BOLD, 14));
		}
		return lblPesoBrutoVerificado;
	}

	private JTextField getTfPesoBrutoVerificado() {
		if (tfPesoBrutoVerificado == null) {
			tfPesoBrutoVerificado = new JTextField();
			tfPesoBrutoVerificado.setText("0");
			tfPesoBrutoVerificado.setHorizontalAlignment(SwingConstants.CENTER);
			tfPesoBrutoVerificado.setForeground(Color.GREEN);
			tfPesoBrutoVerificado.setFont(new Font("Phoenix Sans", Font.PLAIN,
					38));
			tfPesoBrutoVerificado.setEditable(false);
			tfPesoBrutoVerificado.setBackground(Color.BLACK);
		}
		return tfPesoBrutoVerificado;
	}

	private JTextField getTfPlacaCarreta() {
		if (tfPlacaCarreta == null) {
			tfPlacaCarreta = new JTextField();
			tfPlacaCarreta.setHorizontalAlignment(SwingConstants.CENTER);
			tfPlacaCarreta.setToolTipText("Preenchimento obrigat\u00F3rio. Caso n\u00E3o tenha digite n\u00FAmero zero.");
			tfPlacaCarreta.setFont(new Font("Tahoma", Font.BOLD, 12));
		}
		return tfPlacaCarreta;
	}

	private JTextField getTfStatusPeso() {
		if (tfStatusPeso == null) {
			tfStatusPeso = new JTextField();
			tfStatusPeso.setVisible(false);
			tfStatusPeso.setColumns(10);
		}
		return tfStatusPeso;
	}

	private JTextField getTfStatusPeso2() {
		if (tfStatusPeso2 == null) {
			tfStatusPeso2 = new JTextField();
			tfStatusPeso2.setVisible(false);
			tfStatusPeso2.setColumns(10);
		}
		return tfStatusPeso2;
	}
}
