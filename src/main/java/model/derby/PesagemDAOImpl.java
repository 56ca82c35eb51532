/*
 * Stores and reads Pesagem records in the pesagens table over JDBC, using the connection returned
 * by Conexao.getInstance().getConexao(). create inserts the entry-side data and reads back the
 * generated id. update later writes the exit-side columns of the same row, restore loads one row
 * by id into the Pesagem passed in, and delete removes it. The three writing methods switch the
 * connection to manual commit and then commit or roll back themselves, while the listing methods
 * only read. Axle weight lists are stored as Java-serialized byte arrays, so create and the
 * readers must agree on the serialized type, and each failure is logged and rethrown as
 * StandardException.
 */
package model.derby;

import db.Conexao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.PesagemDAO;
import model.pojo.Balanca;
import model.pojo.Cliente;
import model.pojo.Motorista;
import model.pojo.Pesagem;
import model.pojo.Produto;
import model.pojo.Transportadora;
import model.pojo.Veiculo;

import standard.StandardException;
import standard.StandardLogger;

/**
 * Has no fields. Each method prepares its own statements on the connection from Conexao, so an
 * instance carries no state between calls.
 */
public class PesagemDAOImpl implements PesagemDAO {

    /**
     * Inserts one row built from pesagem, copies the database-generated identity into pesagem's
     * id, and returns the same object. Transportadora, Cliente and Produto are dereferenced
     * without checks and must be non-null. Balanca, Motorista and Veiculo may be null and are then
     * stored as id 0. Any failure rolls the transaction back and surfaces as StandardException,
     * including a NullPointerException from those getters or an IOException from serialization.
     */
    @Override
    public Pesagem create(Pesagem pesagem) throws StandardException {

        PreparedStatement stmt = null;
        ResultSet rst = null;

        // The 44 column names and 44 placeholders pair up by position, and the setter indices
        // below follow this order. A new column therefore needs its own placeholder and a matching
        // index. operadorsaida and pesagemmanualsaida are not in this list; only update writes
        // them.
        String sql = "INSERT INTO pesagens("
                + "id_transportadora, "
                + "id_cliente, "
                + "id_produto, "
                + "id_empresa, "
                + "pesoEntrada, "
                + "pesoSaida, "
                + "pesoLiquido, "
                + "pesosEixosEntrada, "
                + "pesosEixosSaida, "
                + "pesoNotaFiscal, "
                + "difNotaFiscal, "
                + "fotoFrontalEntrada, "
                + "fotoTraseiraEntrada, "
                + "fotoFrontalSaida, "
                + "fotoTraseiraSaida, "
                + "dataHoraEntrada, "
                + "dataHoraSaida, "
                + "notaFiscal, "
                + "observacao, "
                + "tipoPesagem, "
                + "status, "
                + "dthrentrada, "
                + "dthrsaida, "
                + "dataentrada, "
                + "datasaida, "
                + "horaentrada, "
                + "horasaida, "
                + "descontoumidade, "
                + "taramanual, "
                + "placacarreta, "
                + "placa, "
                + "container, "
                + "operadorentrada, "
                + "pesagemmanualentrada, "
                + "selocontainer, "
                + "metodopesagemcontainer, "
                + "pesobalanca01, "
                + "pesobalanca02, "
                + "pesobrutoverificador, "
                + "taracontainer, "
                + "localpesagemcontainer, id_balanca, id_motorista, id_veiculo) "
                + "VALUES ("
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, "
                + "?, ?, ?, ?)";

        try {

            // Manual commit makes the insert and the identity read below one unit, so the rollback
            // in the catch block undoes a failure between them. The setting remains on the
            // connection after this method returns.
            Conexao.getInstance().getConexao().setAutoCommit(false);

            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, pesagem.getTransportadora().getId());
            stmt.setLong(2, pesagem.getCliente().getId());
            stmt.setLong(3, pesagem.getProduto().getId());
            // id_empresa is bound to the constant 1 for every insert, regardless of what pesagem
            // holds.
            stmt.setLong(4, 1);
            stmt.setDouble(5, pesagem.getPesoEntrada());
            stmt.setDouble(6, pesagem.getPesoSaida());
            stmt.setDouble(7, pesagem.getPesoLiquido());
            // The axle weight list is written with Java serialization into a byte array for a
            // binary column. restore and listAll cast the object they read back to
            // ArrayList<Double>, so the getter's value must deserialize as that type. A null list
            // still produces a non-empty byte array that holds a serialized null.
            ByteArrayOutputStream pesosEixosEntrada = new ByteArrayOutputStream();
            ObjectOutputStream oosEixosEntrada = new ObjectOutputStream(pesosEixosEntrada);
            oosEixosEntrada.writeObject(pesagem.getPesosEixosEntrada());
            stmt.setBytes(8, pesosEixosEntrada.toByteArray());
            ByteArrayOutputStream pesosEixosSaida = new ByteArrayOutputStream();
            ObjectOutputStream oosEixosSaida = new ObjectOutputStream(pesosEixosSaida);
            oosEixosSaida.writeObject(pesagem.getPesosEixosSaida());
            stmt.setBytes(9, pesosEixosSaida.toByteArray());
            stmt.setDouble(10, pesagem.getPesoNotaFiscal());
            stmt.setDouble(11, pesagem.getDifNotaFiscal());
            stmt.setBytes(12, pesagem.getFotoFrontalEntrada());
            stmt.setBytes(13, pesagem.getFotoTraseiraEntrada());
            stmt.setBytes(14, pesagem.getFotoFrontalSaida());
            stmt.setBytes(15, pesagem.getFotoTraseiraSaida());
            stmt.setDate(16, pesagem.getDataHoraEntrada());
            stmt.setDate(17, pesagem.getDataHoraSaida());
            stmt.setString(18, pesagem.getNotaFiscal());
            stmt.setString(19, pesagem.getObservacao());
            // tipoPesagem and status are stored as plain ints. listAll later selects only rows
            // whose status is 0.
            stmt.setInt(20, pesagem.getTipoPesagem());
            stmt.setInt(21, pesagem.getStatus());
            stmt.setString(22, pesagem.getDtHrEntrada());
            stmt.setString(23, pesagem.getDtHrSaida());
            stmt.setString(24, pesagem.getDataEntrada());
            stmt.setString(25, pesagem.getDataSaida());
            stmt.setString(26, pesagem.getHoraEntrada());
            stmt.setString(27, pesagem.getHoraSaida());
            stmt.setString(28, pesagem.getDescontoUmidade());
            // taraManual is bound as an int, while the other weights are bound as doubles.
            stmt.setInt(29, pesagem.getTaraManual());
            stmt.setString(30, pesagem.getPlacaCarreta());
            stmt.setString(31, pesagem.getPlaca());
            stmt.setString(32, pesagem.getContainer());
            stmt.setString(33, pesagem.getOperadorEntrada());
            stmt.setString(34, pesagem.getPesagemManualEntrada());
            stmt.setString(35, pesagem.getSeloContainer());
            stmt.setString(36, pesagem.getMetodoPesagemContainer());
            stmt.setDouble(37, pesagem.getPesoBalanca01());
            stmt.setDouble(38, pesagem.getPesoBalanca02());
            stmt.setDouble(39, pesagem.getPesoBrutoVerificador());
            stmt.setDouble(40, pesagem.getTaraContainer());
            stmt.setString(41, pesagem.getLocalPesagemContainer());
            // Optional references fall back to 0 when absent. For example, a Pesagem with no
            // Veiculo stores id_veiculo 0. restore then turns that into a Veiculo with id 0 rather
            // than null, and the LEFT JOIN in listEntrada finds no vehicle for it unless a vehicle
            // has id 0.
            stmt.setLong(42, pesagem.getBalanca() == null ? 0 : pesagem.getBalanca().getId());
            stmt.setLong(43, pesagem.getMotorista() == null ? 0 : pesagem.getMotorista().getId());
            stmt.setLong(44, pesagem.getVeiculo() == null ? 0 : pesagem.getVeiculo().getId());

            // The boolean returned by execute is ignored, since an INSERT yields an update count
            // rather than a result set.
            stmt.execute();

            // IDENTITY_VAL_LOCAL() returns the identity value most recently generated on this
            // connection by a single-row INSERT. It must therefore run on the same connection,
            // before any other insert. The FROM pesagens clause repeats that value once per table
            // row, and only the first row is read.
            sql = "SELECT IDENTITY_VAL_LOCAL() FROM pesagens";

            // The insert statement is closed before the variable is reused, because the finally
            // block only closes the statement stmt refers to last.
            stmt.close();
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            rst = stmt.executeQuery();

            if (rst.next()) {
                pesagem.setId(rst.getLong(1));
            }

            // Commit comes after the id has been read, so the caller receives the id of the row
            // that was committed.
            Conexao.getInstance().getConexao().commit();

        } catch (Exception ex) {
            // If the rollback itself fails, that failure is logged and thrown instead. The
            // original exception ex is then neither logged nor attached as a cause.
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception ex2) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao inserir a Pesagem, e não foi possível desfazer o processo! ", ex2);
                throw new StandardException("Houve um problema ao inserir a Pesagem, e não foi possível desfazer o processo! ", ex2);
            }

            StandardLogger.getInstance().getLogger().error("Erro ao Inserir a Pesagem", ex);
            throw new StandardException("Erro ao Inserir a Pesagem", ex);
        } finally {
            // Close failures are rethrown as well. Under Java's finally semantics, an exception
            // thrown here replaces any StandardException already leaving the catch block.
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement da Pesagem", ex);
            }

            try {
                if (rst != null) rst.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Resultset da Pesagem", ex);
            }
        }

        return pesagem;
    }

    /**
     * Loads the row whose id equals pesagem.getId() into the same object and returns it. When no
     * row matches, pesagem comes back with only the fields it already had. Related entities are
     * created with only their ids set; their other data is not loaded here.
     */
    @Override
    public Pesagem restore(Pesagem pesagem) throws StandardException {

        PreparedStatement stmt = null;
        ResultSet rst = null;

        // Consulta com colunas selecionadas (não utilizada)
        String sqlColunasSelecionadas = "SELECT "
                + "id_balanca, "
                + "id_transportadora, "
                + "id_cliente, "
                + "id_produto, "
                + "id_motorista, "
                + "id_veiculo, "
                + "pesoEntrada, "
                + "pesoSaida, "
                + "pesoLiquido, "
                + "pesosEixosEntrada, "
                + "pesosEixosSaida, "
                + "pesoNotaFiscal, "
                + "difNotaFiscal, "
                + "fotoFrontalEntrada, "
                + "fotoTraseiraEntrada, "
                + "fotoFrontalSaida, "
                + "fotoTraseiraSaida, "
                + "dataHoraEntrada, "
                + "dataHoraSaida, "
                + "notaFiscal, "
                + "observacao, "
                + "tipoPesagem, "
                + "status, "
                + "descontoumidade, "
                + "taramanual, "
                + "placacarreta, "
                + "container, "
                + "pesagemmanual FROM pesagens WHERE id = ?";

        // Obtem todos os dados da Pesagem
        String sql = "SELECT "
                + "*"
                + "FROM pesagens WHERE id = ?";

        try {

            // The commit mode is not changed here, so the query runs in whatever mode the last
            // write method left on the connection.
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, pesagem.getId());

            rst = stmt.executeQuery();

            // Only the first matching row is used, because id is expected to identify a single
            // row.
            if (rst.next()) {
                
                // Balanca, Motorista and Veiculo objects are created for every row found, so an id
                // of 0 stored by create comes back as an object with id 0, not as null.
                Balanca balanca = new Balanca();
                balanca.setId(rst.getLong("id_balanca"));
                pesagem.setBalanca(balanca);

                Transportadora transportadora = new Transportadora();
                transportadora.setId(rst.getLong("id_transportadora"));
                pesagem.setTransportadora(transportadora);

                Cliente cliente = new Cliente();
                cliente.setId(rst.getInt("id_cliente"));
                pesagem.setCliente(cliente);

                Produto produto = new Produto();
                produto.setId(rst.getInt("id_produto"));
                pesagem.setProduto(produto);

                Motorista motorista = new Motorista();
                motorista.setId(rst.getLong("id_motorista"));
                pesagem.setMotorista(motorista);

                Veiculo veiculo = new Veiculo();
                veiculo.setId(rst.getLong("id_veiculo"));
                pesagem.setVeiculo(veiculo);

                // JDBC matches column labels in ResultSet getters case-insensitively, so the
                // lower-case names here reach the mixed-case columns named in create.
                pesagem.setPesoEntrada(rst.getDouble("pesoentrada"));

                pesagem.setPesoSaida(rst.getDouble("pesosaida"));

                pesagem.setPesoLiquido(rst.getDouble("pesoliquido"));

                // Reverses the serialization done in create. If the column is NULL, the
                // ByteArrayInputStream constructor throws NullPointerException, which ends in the
                // StandardException below. A class that cannot be found, or an object that is not
                // an ArrayList, makes readObject or the cast fail in the same way.
                byte[] bytePesosEixosEntrada = rst.getBytes("pesosEixosEntrada");
                ByteArrayInputStream baisEntrada = new ByteArrayInputStream(bytePesosEixosEntrada);
                ObjectInputStream oisEntrada = new ObjectInputStream(baisEntrada);
                ArrayList<Double> arrEntrada = (ArrayList<Double>) oisEntrada.readObject();
                pesagem.setPesosEixosEntrada(arrEntrada);

                byte[] bytePesosEixosSaida = rst.getBytes("pesosEixosSaida");
                ByteArrayInputStream baisSaida = new ByteArrayInputStream(bytePesosEixosSaida);
                ObjectInputStream oisSaida = new ObjectInputStream(baisSaida);
                ArrayList<Double> arrSaida = (ArrayList<Double>) oisSaida.readObject();
                pesagem.setPesosEixosSaida(arrSaida);

                pesagem.setPesoNotaFiscal(rst.getDouble("pesonotafiscal"));

                pesagem.setDifNotaFiscal(rst.getDouble("difnotafiscal"));

                pesagem.setFotoFrontalEntrada(rst.getBytes("fotoFrontalEntrada"));

                pesagem.setFotoTraseiraEntrada(rst.getBytes("fotoTraseiraEntrada"));

                pesagem.setFotoFrontalSaida(rst.getBytes("fotoFrontalSaida"));

                pesagem.setFotoTraseiraSaida(rst.getBytes("fotoTraseiraSaida"));

                pesagem.setDataHoraEntrada(rst.getDate("datahoraentrada"));

                pesagem.setDataHoraSaida(rst.getDate("datahorasaida"));

                pesagem.setNotaFiscal(rst.getString("notafiscal"));

                pesagem.setObservacao(rst.getString("observacao"));

                pesagem.setTipoPesagem(rst.getInt("tipopesagem"));

                pesagem.setStatus(rst.getInt("status"));

                pesagem.setDtHrEntrada(rst.getString("dthrentrada"));

                pesagem.setDtHrSaida(rst.getString("dthrsaida"));

                pesagem.setDataEntrada(rst.getString("dataentrada"));

                pesagem.setDataSaida(rst.getString("datasaida"));

                pesagem.setHoraEntrada(rst.getString("horaentrada"));

                pesagem.setHoraSaida(rst.getString("horasaida"));

                pesagem.setDescontoUmidade(rst.getString("descontoumidade"));

                pesagem.setTaraManual(rst.getInt("taramanual"));

                pesagem.setPlacaCarreta(rst.getString("placacarreta"));

                pesagem.setPlaca(rst.getString("placa"));

                pesagem.setContainer(rst.getString("container"));

                pesagem.setOperadorEntrada(rst.getString("operadorentrada"));

                // operadorsaida and pesagemmanualsaida are filled only by update. Before the first
                // update, they hold whatever the table supplies for columns the insert left out.
                pesagem.setOperadorSaida(rst.getString("operadorsaida"));

                pesagem.setPesagemManualEntrada(rst.getString("pesagemmanualentrada"));

                pesagem.setPesagemManualSaida(rst.getString("pesagemmanualsaida"));

                pesagem.setSeloContainer(rst.getString("selocontainer"));

                pesagem.setMetodoPesagemContainer(rst.getString("metodopesagemcontainer"));

                pesagem.setLocalPesagemContainer(rst.getString("localpesagemcontainer"));

                pesagem.setPesoBalanca01(rst.getDouble("pesobalanca01"));

                pesagem.setPesoBalanca02(rst.getDouble("pesobalanca02"));

                pesagem.setPesoBrutoVerificador(rst.getDouble("pesobrutoverificador"));

                pesagem.setTaraContainer(rst.getDouble("taracontainer"));
            }
        } catch (Exception ex) {
            StandardLogger.getInstance().getLogger().error("Erro ao recuperar a Pesagem", ex);
            throw new StandardException("Erro ao recuperar a Pesagem", ex);
        } finally {
            // The statement is closed before the ResultSet, and under JDBC closing a statement
            // also closes its current result set.
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement da Pesagem", ex);
            }

            try {
                if (rst != null) rst.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Resultset da Pesagem", ex);
            }
        }

        return pesagem;
    }

    /**
     * Writes the exit-side fields and a few editable ones to the row with pesagem's id. Entry
     * weights, photos, plates and every reference other than Produto stay as create stored them.
     * getProduto() must be non-null. An id that matches no row changes nothing and still commits
     * without error.
     */
    @Override
    public void update(Pesagem pesagem) throws StandardException {

        PreparedStatement stmt = null;

        String sql = "UPDATE pesagens SET "
                + " id_produto=?, "
                + "pesoSaida=?, "
                + "pesoLiquido=?, "
                + "difNotaFiscal=?, "
                + "dataHoraSaida=?, "
                + "observacao=?, "
                + "tipoPesagem=?, "
                + "status=?, "
                + "datasaida=?, "
                + "horasaida=?, "
                + "descontoumidade=?, "
                + "pesoNotaFiscal=?, "
                + "operadorSaida=?, "
                + "notafiscal=?, "
                + "pesagemmanualsaida=? "
                + " WHERE id=?";

        try {

            // Follows the same manual-commit pattern as create: the single UPDATE is committed or
            // rolled back as a unit.
            Conexao.getInstance().getConexao().setAutoCommit(false);

            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);

            // Indices follow the order of the SET list, with the WHERE id as the last placeholder,
            // index 16.
            stmt.setLong(1, pesagem.getProduto().getId());
            stmt.setDouble(2, pesagem.getPesoSaida());
            stmt.setDouble(3, pesagem.getPesoLiquido());
            stmt.setDouble(4, pesagem.getDifNotaFiscal());
            stmt.setDate(5, pesagem.getDataHoraSaida());
            stmt.setString(6, pesagem.getObservacao());
            stmt.setInt(7, pesagem.getTipoPesagem());
            stmt.setInt(8, pesagem.getStatus());
            stmt.setString(9, pesagem.getDataSaida());
            stmt.setString(10, pesagem.getHoraSaida());
            stmt.setString(11, pesagem.getDescontoUmidade());
            stmt.setDouble(12, pesagem.getPesoNotaFiscal());
            stmt.setString(13, pesagem.getOperadorSaida());
            stmt.setString(14, pesagem.getNotaFiscal());
            stmt.setString(15, pesagem.getPesagemManualSaida());
            stmt.setLong(16, pesagem.getId());

            stmt.execute();

            Conexao.getInstance().getConexao().commit();

        } catch (Exception ex) {
            // As in create, a failed rollback replaces the original error in what is thrown.
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception ex2) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao atualizar a Pesagem, e não foi possível desfazer o processo! ", ex2);
                throw new StandardException("Houve um problema ao atualizar a Pesagem, e não foi possível desfazer o processo! ", ex2);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Atualizar o Pesagem", ex);
            throw new StandardException("Erro ao Atualizar o Pesagem", ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement do Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement do Pesagem", ex);
            }
        }
    }

    /**
     * Removes the row with pesagem's id inside its own commit. Only the id is read from pesagem,
     * and a missing row is not reported as an error.
     */
    @Override
    public void delete(Pesagem pesagem) throws StandardException {
        PreparedStatement stmt = null;

        String sql = "DELETE FROM pesagens WHERE id = ?";

        try {

            Conexao.getInstance().getConexao().setAutoCommit(false);

            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);
            stmt.setLong(1, pesagem.getId());

            stmt.execute();

            Conexao.getInstance().getConexao().commit();

        } catch (Exception ex) {
            try {
                Conexao.getInstance().getConexao().rollback();
            } catch (Exception ex2) {
                StandardLogger.getInstance().getLogger().error("Houve um problema ao excluir a Pesagem, e não foi possível desfazer o processo! ", ex2);
                throw new StandardException("Houve um problema ao excluir a Pesagem, e não foi possível desfazer o processo! ", ex2);
            }
            StandardLogger.getInstance().getLogger().error("Erro ao Excluir a Pesagem", ex);
            throw new StandardException("Erro ao Excluir a Pesagem", ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement da Pesagem", ex);
            }
        }

    }

    /**
     * Returns each row with status 0, highest id first, as a new Pesagem, and gives an empty list
     * rather than null when none match. It fills fewer fields than restore. Balanca, Motorista,
     * Veiculo, tipoPesagem, placa, descontoUmidade, both operators and the separate date and hour
     * strings keep the values a new Pesagem has.
     */
    @Override
    public ArrayList<Pesagem> listAll() throws StandardException {
        ArrayList<Pesagem> pesagens = new ArrayList<>();
        PreparedStatement stmt = null;
        ResultSet rst = null;

        // Consulta com colunas selecionadas (não utilizada)
        String sqlColunasSelecionadas = "SELECT "
                + "id, "
                + "id_transportadora, "
                + "id_cliente, "
                + "id_produto, "
                + "pesoEntrada, "
                + "pesoSaida, "
                + "pesoLiquido, "
                + "pesosEixosEntrada, "
                + "pesosEixosSaida, "
                + "pesoNotaFiscal, "
                + "difNotaFiscal, "
                + "fotoFrontalEntrada, "
                + "fotoTraseiraEntrada, "
                + "fotoFrontalSaida, "
                + "fotoTraseiraSaida, "
                + "dataHoraEntrada, "
                + "dataHoraSaida, "
                + "notaFiscal, "
                + "observacao, "
                + "tipoPesagem, "
                + "status, "
                + "taramanual, "
                + "placacarreta, "
                + "container, "
                + "pesagemmanualentrada, "
                + "pesagemmanualsaida "
                + "FROM pesagens WHERE status = 0 ORDER BY id DESC";

        // Obtem todos os dados da Pesagem
        String sql = "SELECT "
                + "*"
                + "FROM pesagens "
                + "WHERE status = 0 "
                + "ORDER BY id DESC";

        try {

            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);

            rst = stmt.executeQuery();
            while (rst.next()) {

                Pesagem pesagem = new Pesagem();

                pesagem.setId(rst.getLong("id"));

                Transportadora transportadora = new Transportadora();
                transportadora.setId(rst.getLong("id_transportadora"));
                pesagem.setTransportadora(transportadora);

                Cliente cliente = new Cliente();
                cliente.setId(rst.getInt("id_cliente"));
                pesagem.setCliente(cliente);

                Produto produto = new Produto();
                produto.setId(rst.getInt("id_produto"));
                pesagem.setProduto(produto);

                pesagem.setPesoEntrada(rst.getDouble("pesoentrada"));

                pesagem.setPesoSaida(rst.getDouble("pesosaida"));

                pesagem.setPesoLiquido(rst.getDouble("pesoliquido"));

                // Uses the same decoding as restore. A NULL or unreadable axle column in any
                // single row aborts the whole listing with StandardException, and no partial list
                // is returned.
                byte[] bytePesosEixosEntrada = rst.getBytes("pesosEixosEntrada");
                ByteArrayInputStream baisEntrada = new ByteArrayInputStream(bytePesosEixosEntrada);
                ObjectInputStream oisEntrada = new ObjectInputStream(baisEntrada);
                ArrayList<Double> arrEntrada = (ArrayList<Double>) oisEntrada.readObject();
                pesagem.setPesosEixosEntrada(arrEntrada);

                byte[] bytePesosEixosSaida = rst.getBytes("pesosEixosSaida");
                ByteArrayInputStream baisSaida = new ByteArrayInputStream(bytePesosEixosSaida);
                ObjectInputStream oisSaida = new ObjectInputStream(baisSaida);
                ArrayList<Double> arrSaida = (ArrayList<Double>) oisSaida.readObject();
                pesagem.setPesosEixosSaida(arrSaida);

                pesagem.setPesoNotaFiscal(rst.getDouble("pesonotafiscal"));

                pesagem.setDifNotaFiscal(rst.getDouble("difnotafiscal"));

                pesagem.setFotoFrontalEntrada(rst.getBytes("fotoFrontalEntrada"));

                pesagem.setFotoTraseiraEntrada(rst.getBytes("fotoTraseiraEntrada"));

                pesagem.setFotoFrontalSaida(rst.getBytes("fotoFrontalSaida"));

                pesagem.setFotoTraseiraSaida(rst.getBytes("fotoTraseiraSaida"));

                pesagem.setDataHoraEntrada(rst.getDate("datahoraentrada"));

                pesagem.setDataHoraSaida(rst.getDate("datahorasaida"));

                pesagem.setNotaFiscal(rst.getString("notafiscal"));

                pesagem.setObservacao(rst.getString("observacao"));

                pesagem.setStatus(rst.getInt("status"));

                pesagem.setTaraManual(rst.getInt("taramanual"));

                pesagem.setPlacaCarreta(rst.getString("placacarreta"));

                pesagem.setContainer(rst.getString("container"));

                pesagem.setPesagemManualEntrada(rst.getString("pesagemmanualentrada"));

                pesagem.setPesagemManualSaida(rst.getString("pesagemmanualsaida"));

                pesagem.setSeloContainer(rst.getString("selocontainer"));

                pesagem.setMetodoPesagemContainer(rst.getString("metodopesagemcontainer"));

                pesagem.setLocalPesagemContainer(rst.getString("localpesagemcontainer"));

                pesagem.setPesoBalanca01(rst.getDouble("pesobalanca01"));

                pesagem.setPesoBalanca02(rst.getDouble("pesobalanca02"));

                pesagem.setPesoBrutoVerificador(rst.getDouble("pesobrutoverificador"));

                pesagem.setTaraContainer(rst.getDouble("taracontainer"));

                pesagens.add(pesagem);

            }
        } catch (Exception ex) {
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Pesagems", ex);
            throw new StandardException("Erro ao criar uma lista de Pesagens", ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement da Pesagem", ex);
            }

            try {
                if (rst != null) rst.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Resultset da Pesagem", ex);
            }
        }

        return pesagens;
    }

    /**
     * Returns one Pesagem per row holding only its id, for every status. The query has no ORDER
     * BY, so the order is whatever the database returns.
     */
    @Override
    public ArrayList<Pesagem> listAllId() throws StandardException {
        ArrayList<Pesagem> pesagens = new ArrayList<>();
        PreparedStatement stmt = null;
        ResultSet rst = null;

        // Lista somente o id das pesagens
        String sql = "SELECT id FROM pesagens";

        try {

            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);

            rst = stmt.executeQuery();
            while (rst.next()) {
                Pesagem pesagem = new Pesagem();

                pesagem.setId(rst.getLong("id"));

                pesagens.add(pesagem);

            }
        } catch (Exception ex) {
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Pesagems", ex);
            throw new StandardException("Erro ao criar uma lista de Pesagens", ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement da Pesagem", ex);
            }

            try {
                if (rst != null) rst.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Resultset da Pesagem", ex);
            }
        }

        return pesagens;
    }

    /**
     * Builds a summary list of every weighing, regardless of status, newest id first. Only id,
     * entry date, status, container, the client's name and the vehicle plate are set. The Cliente
     * and Veiculo objects carry no id.
     */
    @Override
    public ArrayList<Pesagem> listEntrada() throws StandardException {
        ArrayList<Pesagem> pesagens = new ArrayList<Pesagem>();
        PreparedStatement stmt = null;
        ResultSet rst = null;

        // The INNER JOIN drops weighings whose id_cliente matches no client. The LEFT JOIN keeps
        // weighings without a matching vehicle, and COALESCE turns their missing plate into an
        // empty string, so getPlaca() on these Veiculo objects is never null. These tables are
        // qualified with the gravity schema, unlike the other queries here.
        String sql = " SELECT "
                + " clientes.nome AS clientes_nome, "
                + " pesagens.id AS pesagens_id,"
                + " pesagens.datahoraentrada AS pesagens_datahoraentrada,"
                + " pesagens.status AS pesagens_status,"
                + " pesagens.container AS pesagens_container,"
                + " COALESCE(veiculos.placa, '') AS veiculos_placa"
                + " FROM gravity.clientes clientes INNER JOIN gravity.pesagens pesagens ON clientes.id = pesagens.id_cliente "
                + " LEFT JOIN gravity.veiculos veiculos ON veiculos.id = pesagens.id_veiculo "
                + " ORDER BY pesagens_id desc";

        try {
            stmt = Conexao.getInstance().getConexao().prepareStatement(sql);

            rst = stmt.executeQuery();

            while (rst.next()) {

                Pesagem pesagem = new Pesagem();

                // Values are read through the aliases defined in the SELECT, not the underlying
                // column names.
                pesagem.setId(rst.getLong("pesagens_id"));

                Cliente cliente = new Cliente();
                cliente.setNome(rst.getString("clientes_nome"));
                pesagem.setCliente(cliente);
                pesagem.setDataHoraEntrada(rst.getDate("pesagens_datahoraentrada"));
                pesagem.setStatus(rst.getInt("pesagens_status"));
                pesagem.setContainer(rst.getString("pesagens_container"));
                Veiculo veiculo = new Veiculo();
                veiculo.setPlaca(rst.getString("veiculos_placa"));
                pesagem.setVeiculo(veiculo);
                pesagens.add(pesagem);
            }

        } catch (Exception ex) {
            StandardLogger.getInstance().getLogger().error("Erro ao criar uma lista de Pesagems", ex);
            throw new StandardException("Erro ao criar uma lista de Pesagems", ex);
        } finally {
            try {
                if (stmt != null) stmt.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Statement da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Statement da Pesagem", ex);
            }
            try {
                if (rst != null) rst.close();
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao Fechar o Resultset da Pesagem", ex);
                throw new StandardException("Erro ao Fechar o Resultset da Pesagem", ex);
            }
        }

        return pesagens;
    }

}
