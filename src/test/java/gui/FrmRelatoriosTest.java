/*
 * Checks the movement report screen against four finished weighings stored through PesagemFacade
 * before each test. escolher picks a period panel, radio buttons, combo items and dates in one
 * event-queue task; relatorio clicks generate and reads the report viewer's texts; conferir
 * decides from the stored records which rows must appear and what the net total must be. Tests
 * name the expected records by their index in pesagens, which follows creation order in
 * abrirComPesagens.
 */
package gui;

import static gui.AmbienteTeste.*;
import static org.junit.jupiter.api.Assertions.*;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;

import model.facade.PesagemFacade;
import model.pojo.Cliente;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.Transportadora;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrmRelatoriosTest {

	/**
	 * DIA1 is earlier than DIA2; a period from DIA1 to DIA1 covers only the weighings of the first
	 * day.
	 */
	private static final Date DIA1 = Date.valueOf("2026-03-10");
	private static final Date DIA2 = Date.valueOf("2026-03-20");
	/**
	 * Records as returned by create, with their generated ids, in creation order, so indices 0 to
	 * 3 are fixed.
	 */
	private final List<Pesagem> pesagens = new ArrayList<Pesagem>();
	private Gravity gravity;
	private FrmRelatorios frm;

	/** Quatro pesagens (dois clientes, um fornecedor, dois produtos, duas datas) e a tela aberta pelo menu */
	@BeforeEach
	void abrirComPesagens() throws Exception {
		gravity = iniciarPrograma();
		Transportadora transportadora = transportadora("TRANSPORTES SUL");
		Cliente clienteA = cliente("CLIENTE A", "CLIENTE");
		Cliente clienteB = cliente("CLIENTE B", "CLIENTE");
		Cliente fornecedor = cliente("FORNECEDOR F", "FORNECEDOR");
		Produto milho = produto("MILHO");
		Produto soja = produto("SOJA");
		// Index 0: client A, corn, DIA1, net 10000; index 1: client A, soy, DIA2, net 20000; index
		// 2: client B, corn, DIA1, net 30000; index 3: supplier, corn, DIA2, net 40000.
		pesagem(transportadora, clienteA, milho, DIA1, "ABCU1111111", 25000, 15000);
		pesagem(transportadora, clienteA, soja, DIA2, "ABCU2222222", 32000, 12000);
		pesagem(transportadora, clienteB, milho, DIA1, "ABCU1111111", 41000, 11000);
		pesagem(transportadora, fornecedor, milho, DIA2, "ABCU1111111", 52000, 12000);
		clicarMenu(gravity, "Relatórios de Movimentação");
		frm = esperarJanela(FrmRelatorios.class);
	}

	@Test
	void clienteOuFornecedorXProdutoXPeriodo() throws Exception {
		// Client A with corn matches only index 0, since index 1 is soy.
		escolher("", DIA1, DIA2, "rbCliente", "cbClientesFornecedores01=CLIENTE A", "cbProdutos=MILHO");
		conferir(relatorio(), "Movimentação por Cliente x Produto x Período", 0);
		escolher("", DIA1, DIA2, "rbFornecedor", "cbClientesFornecedores01=FORNECEDOR F", "cbProdutos=MILHO");
		conferir(relatorio(), "Movimentação por Fornecedor x Produto x Período", 3);
	}

	@Test
	void clienteFornecedorEGeralXPeriodo() throws Exception {
		// a movimentação geral não pede cliente: sai com o combo ainda vazio
		escolher("02", DIA1, DIA1, "rbMovimentacaoGeral");
		// Only DIA1 in the period gives indices 0 and 2, total 10000 + 30000 = 40000.
		conferir(relatorio(), "Movimentação Geral x Período", 0, 2);
		escolher("02", DIA1, DIA2, "rbCliente02", "cbClientesFornecedores02=CLIENTE A");
		conferir(relatorio(), "Movimentação por Cliente x Período", 0, 1);
		// o id vem da lista de fornecedores que o combo mostra, não da de clientes
		escolher("02", DIA1, DIA2, "rbFornecedor02", "cbClientesFornecedores02=FORNECEDOR F");
		conferir(relatorio(), "Movimentação por Fornecedor x Período", 3);
		// Movimentação Cliente com fornecedores no combo volta a listar os clientes
		escolher("02", DIA1, DIA2, "rbFornecedor02", "rbMovimentacaoCliente", "cbClientesFornecedores02=CLIENTE B");
		conferir(relatorio(), "Movimentação por Cliente x Período", 2);
	}

	@Test
	void containerXPeriodo() throws Exception {
		escolher("03", DIA2, DIA2, "cbContainer=ABCU1111111");
		// Of the three records with this container, only index 3 falls on DIA2.
		conferir(relatorio(), "Movimentação por Container x Período", 3);
	}

	@Test
	void semPainelOuSemDataAvisaETelaContinua() throws Exception {
		clicar(procurar(frm, JButton.class, "Gerar Relatório"));
		assertEquals("Escolha das opções de relatórios!", fecharMensagem());
		// Without dates generation must fail with the date warning while the screen and the main
		// window stay open.
		escolher("", null, null, "rbCliente", "cbClientesFornecedores01=CLIENTE A", "cbProdutos=MILHO");
		clicar(procurar(frm, JButton.class, "Gerar Relatório"));
		assertTrue(fecharMensagem().startsWith("Falha ao gerar o relatório, verifique os campos de data"));
		assertTrue(frm.isShowing());
		assertTrue(gravity.isShowing());
	}

	/** Clica o painel do período (sufixo "", "02" ou "03"), os botões e os itens (campo=item) e preenche as datas */
	private void escolher(String painel, Date inicio, Date fim, String... passos) throws Exception {
		List<Runnable> acoes = new ArrayList<Runnable>();
		for (String passo : passos) {
			// A step "campo=item" selects the item in that combo; a step without '=' clicks that
			// button.
			String[] partes = passo.split("=");
			Object componente = campo(frm, partes[0]);
			acoes.add(partes.length == 1 ? ((AbstractButton) componente)::doClick
					: () -> ((JComboBox<?>) componente).setSelectedItem(partes[1]));
		}
		JDateChooser dataInicial = campo(frm, "clDataInicial" + painel);
		JDateChooser dataFinal = campo(frm, "clDataFinal" + painel);
		noEdt(() -> {
			Component quadro = dataInicial.getParent();
			// A click on the date chooser's parent panel selects that period panel before the
			// steps run.
			quadro.dispatchEvent(new MouseEvent(quadro, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
			// Steps run in the order given, since a radio button can refill the combo that a later
			// step selects from.
			acoes.forEach(Runnable::run);
			dataInicial.setDate(inicio);
			dataFinal.setDate(fim);
		});
	}

	private List<String> relatorio() throws Exception {
		clicar(procurar(frm, JButton.class, "Gerar Relatório"));
		return textosRelatorio();
	}

	/** O relatório lista exatamente as pesagens dos índices dados e a soma dos seus pesos líquidos */
	private void conferir(List<String> textos, String titulo, Integer... esperadas) {
		assertEquals(titulo, textos.get(0));
		double total = 0;
		for (int i = 0; i < pesagens.size(); i++) {
			Pesagem p = pesagens.get(i);
			// esperadas holds Integer values, and contains(i) boxes i, so the index test matches
			// by value.
			boolean listada = Arrays.asList(esperadas).contains(i);
			// indexOfSubList requires the row's eight texts (id, dd/MM/yyyy date, container, name,
			// product and three weights) as consecutive report elements in this order.
			List<String> linha = Arrays.asList(String.valueOf(p.getId()), new SimpleDateFormat("dd/MM/yyyy").format(p.getDataHoraEntrada()),
					p.getContainer(), p.getCliente().getNome(), p.getProduto().getDescricao(),
					peso(p.getPesoEntrada()), peso(p.getPesoSaida()), peso(p.getPesoLiquido()));
			// Records not expected must be absent, so wrong filtering fails as well as a missing
			// row.
			assertEquals(listada, Collections.indexOfSubList(textos, linha) >= 0, "pesagem " + linha + " em " + textos);
			total += listada ? p.getPesoLiquido() : 0;
		}
		// The total is the text right after its label; without the label indexOf gives -1 and
		// reads the title instead, failing the comparison.
		assertEquals(peso(total), textos.get(textos.indexOf("Total peso líquido:") + 1));
	}

	private static String peso(double valor) {
		// Thousands grouping by the default locale and no decimals, so each weight matches the
		// report's whole-number format.
		return new DecimalFormat("#,##0").format(valor);
	}

	private void pesagem(Transportadora transportadora, Cliente cliente, Produto produto, Date data, String container,
			double entrada, double saida) {
		Pesagem pesagem = new Pesagem();
		pesagem.setTransportadora(transportadora);
		pesagem.setCliente(cliente);
		pesagem.setProduto(produto);
		pesagem.setDataHoraEntrada(data);
		pesagem.setContainer(container);
		pesagem.setPesoEntrada(entrada);
		pesagem.setPesoSaida(saida);
		// Net weight is entry minus exit, e.g. 25000 − 15000 = 10000 for index 0.
		pesagem.setPesoLiquido(entrada - saida);
		pesagem.setPesosEixosEntrada(new ArrayList<Double>());
		pesagem.setPesosEixosSaida(new ArrayList<Double>());
		pesagem.setStatus(1);
		pesagens.add(PesagemFacade.create(pesagem));
	}
}
